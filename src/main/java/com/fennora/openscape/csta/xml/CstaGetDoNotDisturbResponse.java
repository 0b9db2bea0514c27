/*
 * Parses the GetDoNotDisturb reply; the default strict mapping makes parsing fail if
 * doNotDisturbOn is missing or if any element other than these two appears.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetDoNotDisturbResponse")
public class CstaGetDoNotDisturbResponse {

    @Element(name = "doNotDisturbOn")
    boolean doNotDisturbOn;

    @Element(name = "extensions", required = false)
    private CstaExtensions extensions;

    public boolean isDoNotDisturbOn() {
        return doNotDisturbOn;
    }

    public CstaExtensions getExtensions() {
        return extensions;
    }
}
