/*
 * Maps a ChangeConnectionInformationResponse whose one required child, actualConnectionInfo, is
 * read into a CstaRequestedConnectionInfo; a response without it fails to read.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ChangeConnectionInformationResponse")
public class CstaChangeConnectionInformationResponse {

    @Element(name = "actualConnectionInfo")
    private CstaRequestedConnectionInfo actualConnectionInfo;

    public CstaChangeConnectionInformationResponse() {
    }

    public CstaRequestedConnectionInfo getActualConnectionInfo() {
	return actualConnectionInfo;
    }

}
