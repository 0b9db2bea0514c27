/*
 * Parses the GetForwarding reply and ignores unknown elements; getForwardingList returns null when
 * the reply has no forwardingList element.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetForwardingResponse", strict = false)
public class CstaGetForwardingResponse {

    @Element(name = "forwardingList", required = false)
    private CstaForwardingList forwardingList;

    public CstaForwardingList getForwardingList() {
        return forwardingList;
    }
}
