/*
 * Has the same two optional fields as CstaDeviceMediaInfo, mediaStreamID and
 * connectionInformation. Either may be null after parsing.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * GetDeviceMediaInfoList
 */
public class CstaDeviceMediaInfoList {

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
