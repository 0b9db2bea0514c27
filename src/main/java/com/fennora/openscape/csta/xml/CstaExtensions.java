package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * <extensions> to carry proprietary element to solve some specific 
 * feature requirements
 */
public class CstaExtensions {

	/**
	 * Optional, so getPrivateData may return null even when the extensions element is present.
	 */
	@Element(name="privateData",required=false)
	private CstaPrivateData privateData;

	public CstaPrivateData getPrivateData() {
		return privateData;
	}

	public void setPrivateData(CstaPrivateData privateData) {
		this.privateData = privateData;
	}
	
	
}
