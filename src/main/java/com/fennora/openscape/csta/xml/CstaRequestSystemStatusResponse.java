/*
 * Reads the RequestSystemStatusResponse root, whose single required systemStatus element is kept
 * as text and has no setter.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RequestSystemStatusResponse")
public class CstaRequestSystemStatusResponse {

    @Element(name = "systemStatus")
    private String systemStatus;

    public String getSystemStatus() {
        return systemStatus;
    }
}
