/*
 * Holds one device's media stream ID and its connection information. Both are optional, so either
 * getter may return null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * GetDeviceMediaInfo
 */
public class CstaDeviceMediaInfo {

	@Element(name="mediaStreamID",required=false)
	private String mediaStreamID;
	
	@Element(name="connectionInformation",required=false)
	private CstaConnectionInformation connectionInformation;

	public String getMediaStreamID() {
		return mediaStreamID;
	}

	public CstaConnectionInformation getConnectionInformation() {
		return connectionInformation;
	}
	
	
	
}
