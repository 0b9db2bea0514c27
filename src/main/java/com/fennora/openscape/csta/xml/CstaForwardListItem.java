/*
 * Holds one forwarding entry: its type, whether it is active and its target number. All three
 * elements are optional.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaForwardingType;

import org.simpleframework.xml.Element;

/**
 * forwardingItem Response Object
 */
public class CstaForwardListItem {

	@Element(name="forwardingType",required=false)
	CstaForwardingType forwardingType;
	
	/**
	 * Because forwardStatus is a primitive boolean, a missing forwardStatus element leaves it
	 * false. So "absent" and "false" cannot be told apart.
	 */
	@Element(name="forwardStatus",required=false)
	boolean forwardStatus;
	
	/**
	 * The XML element is named forwardDN while the field is forwardDn.
	 */
	@Element(name="forwardDN",required=false)
	String forwardDn;

	public CstaForwardingType getForwardingType() {
		return forwardingType;
	}

	public void setForwardingType(CstaForwardingType forwardingType) {
		this.forwardingType = forwardingType;
	}

	public boolean isForwardStatus() {
		return forwardStatus;
	}

	public void setForwardStatus(boolean forwardStatus) {
		this.forwardStatus = forwardStatus;
	}

	public String getForwardDn() {
		return forwardDn;
	}

	public void setForwardDn(String forwardDn) {
		this.forwardDn = forwardDn;
	}	
	
}
