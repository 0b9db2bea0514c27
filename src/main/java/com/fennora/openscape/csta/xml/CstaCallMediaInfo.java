/*
 * Describes one media service on a call: a required service type plus an optional version, stream
 * ID, instance and connection information. It has no @Root, so it is read as a nested element
 * named by its container, such as the callMediaInfo entries of CstaCallMediaInfoList.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaMediaServiceType;

import org.simpleframework.xml.Element;

public class CstaCallMediaInfo {

    @Element(name = "mediaServiceType")
    private CstaMediaServiceType mediaServiceType;

    /**
     * Version, stream ID and instance have getters only, so they are filled by reading XML and
     * stay null when absent.
     */
    @Element(name = "mediaServiceVersion", required = false)
    private String mediaServiceVersion;

    @Element(name = "mediaStreamID", required = false)
    private String mediaStreamID;

    @Element(name = "mediaServiceInstance", required = false)
    private String mediaServiceInstance;

    @Element(name = "connectionInformation", required = false)
    private CstaConnectionInformation connectionInformation;

    public CstaCallMediaInfo() {
    }

    public CstaMediaServiceType getMediaServiceType() {
	return mediaServiceType;
    }

    public void setMediaServiceType(final CstaMediaServiceType mediaServiceType) {
	this.mediaServiceType = mediaServiceType;
    }

    public CstaConnectionInformation getConnectionInformation() {
	return connectionInformation;
    }

    public void setConnectionInformation(
	    final CstaConnectionInformation connectionInformation) {
	this.connectionInformation = connectionInformation;
    }

    public String getMediaServiceVersion() {
	return mediaServiceVersion;
    }

    public String getMediaStreamID() {
	return mediaStreamID;
    }

    public String getMediaServiceInstance() {
	return mediaServiceInstance;
    }

}
