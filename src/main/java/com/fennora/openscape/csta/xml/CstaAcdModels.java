/*
 * Holds the ACD related device values of an acdModels element as two optional strings. With
 * strict=false, Simple ignores any other child elements, and a missing child leaves its field
 * null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "acdModels", strict = false) 
public class CstaAcdModels {
	
	/**
	 * Stored as plain text and null when the element is absent.
	 */
	@Element(name = "visibleACDRelatedDevices", required = false)
	private String visibleACDRelatedDevices;
	@Element(name = "nonVisibleACDRelatedDevices", required = false)
	private String nonVisibleACDRelatedDevices;
	
	/**
	 * @return the visibleACDRelatedDevices
	 */
	public String getVisibleACDRelatedDevices() {
		return visibleACDRelatedDevices;
	}
	/**
	 * @param visibleACDRelatedDevices the visibleACDRelatedDevices to set
	 */
	public void setVisibleACDRelatedDevices(String visibleACDRelatedDevices) {
		this.visibleACDRelatedDevices = visibleACDRelatedDevices;
	}
	/**
	 * @return the nonVisibleACDRelatedDevices
	 */
	public String getNonVisibleACDRelatedDevices() {
		// Null when nonVisibleACDRelatedDevices was missing from the XML.
		return nonVisibleACDRelatedDevices;
	}
	/**
	 * @param nonVisibleACDRelatedDevices the nonVisibleACDRelatedDevices to set
	 */
	public void setNonVisibleACDRelatedDevices(String nonVisibleACDRelatedDevices) {
		this.nonVisibleACDRelatedDevices = nonVisibleACDRelatedDevices;
	}

}
