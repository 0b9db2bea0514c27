/*
 * Parses the GetSwitchingFunctionDevices reply and keeps only serviceCrossRefID. The default
 * strict mapping rejects any other element, and a reply without the ID fails to parse.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetSwitchingFunctionDevicesResponse")
public class CstaGetSwitchingFunctionDevicesResponse {

    @Element(name = "serviceCrossRefID")
    private String serviceCrossRefID;

    public String getServiceCrossRefID() {
        return serviceCrossRefID;
    }

    public void setServiceCrossRefID(String serviceCrossRefID) {
        this.serviceCrossRefID = serviceCrossRefID;
    }
}
