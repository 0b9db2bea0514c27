/*
 * Reads the groupDeviceAttributes element, keeping only the optional hunt value as text and
 * ignoring any other child elements.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "groupDeviceAttributes", strict = false)
public class CstaGroupDeviceAttributes {
    @Element(name = "hunt", required = false)
    private String hunt;

    public String getHunt() {
        return hunt;
    }

    public void setHunt(String hunt) {
        this.hunt = hunt;
    }
}
