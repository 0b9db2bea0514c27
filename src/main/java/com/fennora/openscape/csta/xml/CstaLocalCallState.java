/*
 * Wraps a single required compoundCallState element; without @Root, it takes its element name from
 * the field that holds it.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaLocalCallState {

    @Element(name = "compoundCallState")
    private CstaCompoundCallState compoundCallState;

    public CstaCompoundCallState getCompoundCallState() {
        return compoundCallState;
    }
}
