/*
 * Maps a device element used in CSTA requests, responses and events. Every member is optional, so
 * any subset can appear in the XML. The marker elements notKnown, notRequired and restricted each
 * parse into a private holder object. They are exposed only as present ("") or absent (null).
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The CstaDevice class contains the device element.
 * for a csta response or request.
 *
 */
@Root
public class CstaDevice {

	/**
	 * type is an XML attribute on the device element rather than a child element.
	 */
	@Attribute(name="type" ,required=false)
	private String type;
	
	@Element(name="deviceIdentifier",required=false)
	private String deviceIdentifier;
	
	@Element(name="notKnown",required=false)
	private CstaNotKnown notKnown;
	
	@Element(name="notRequired",required=false)
	private CstaNotRequired notRequired;
	
	@Element(name="numberDialed",required=false)
	private String numberDialed;
	
	@Element(name="restricted",required=false)
	private CstaRestricted restricted;
	
	@Element(name="deviceID",required=false)
	private String deviceID;
	
	public String getDeviceIdentifier() {
		return deviceIdentifier;
	}

	public void setDeviceIdentifier(String deviceIdentifier) {
		this.deviceIdentifier = deviceIdentifier;
	}
	
	/**
	 * Returns "" when a notKnown element was parsed and null when it was absent. Callers test the
	 * result for null, not its text.
	 */
	public String getNotKnown() {
		
		if (notKnown!=null)
			return "";
		return null;
	}
	
	public String getNotRequired() {
		
		if (notRequired!=null)
			return "";
		return null;
	}
	
	/**
	 * This holder lets an empty element such as <notKnown/> parse, because its text is optional.
	 * Its text is never exposed.
	 */
	@Root
	private static class CstaNotKnown {
		@Text(required=false)
		public String text;
	}
	
	@Root
	private static class CstaNotRequired {
		@Text(required=false)
		public String text;
	}
	
	public String getNumberDialed() {
		return numberDialed;
	}

	public void setNumberDialed(String numberDialed) {
		this.numberDialed = numberDialed;
	}
	
	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Follows the same present-or-absent rule as getNotKnown and getNotRequired.
	 */
	public String getRestricted() {
		if (restricted != null)
			return "";
		return null;
	}
	
	@Root
	private static class CstaRestricted {
		@Text(required=false)
		public String text;
	}

}
