/*
 * Forwarding setting for one forwarding type: the type, whether forwarding is active, and the
 * destination number. A new instance starts inactive with an empty destination string rather than
 * null, while the setters store any value given, null included, and the type can also be replaced
 * after construction.
 */
package com.fennora.openscape.csta.util;

public class CstaForwardingData {

	private CstaForwardingType forwardingType;
	private boolean forwardStatus;
	private String forwardDn;

	public CstaForwardingData(CstaForwardingType forwardingType) {
		this.forwardingType = forwardingType;
		this.forwardStatus = false;
		this.forwardDn = "";
	}

	public CstaForwardingType getForwardingType() {
		return forwardingType;
	}

	public void setForwardingType(CstaForwardingType cstaForwardingType) {
		this.forwardingType = cstaForwardingType;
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
