/*
 * Wraps a single required private child under the privateData root; reading a privateData element
 * that lacks it fails instead of leaving the field null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "privateData", strict=false)
public class CstaPrivateData {

    @Element(name = "private")
    private CstaPrivate cstaPrivate;

    public CstaPrivate getCstaPrivate() {
        return cstaPrivate;
    }

    public void setCstaPrivate(CstaPrivate cstaPrivate) {
        this.cstaPrivate = cstaPrivate;
    }
}
