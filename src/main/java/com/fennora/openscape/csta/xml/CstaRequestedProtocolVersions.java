/*
 * Wraps one required protocolVersion string, reachable both as a public field and through
 * accessors; a null value makes serialization fail.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaRequestedProtocolVersions {

    @Element(name ="protocolVersion", required = true)
    public String protocolVersion;

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
