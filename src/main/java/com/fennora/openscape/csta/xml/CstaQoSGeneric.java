/*
 * Holds a read-only type and value pair; value is a primitive int, so an absent value element
 * reads as 0.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaQoSGeneric {

    @Element(name = "type", required = false)
    String type;

    @Element(name = "value", required = false)
    int value;

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
