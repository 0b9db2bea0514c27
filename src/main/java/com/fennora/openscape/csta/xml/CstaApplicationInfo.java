package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaApplicationInfo {
	 
	/**
	 * required = true: reading fails if applicationID is missing. The field is public, so it can
	 * also be set without the setter.
	 */
	@Element(name = "applicationID",required=true)
    public String applicationID;

	/**
	 * @return the applicationID
	 */
	public String getApplicationID() {
		return applicationID;
	}

	/**
	 * @param applicationID the applicationID to set
	 */
	public void setApplicationID(String applicationID) {
		this.applicationID = applicationID;
	}

}
