/*
 * Identifies a connection by a call ID plus a device, given either as a device ID or as one of
 * three marker elements: restricted, notRequired or notKnown. getDeviceID folds these into one
 * string, so callers need not check the markers themselves.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

public class CstaConnection {

    @Element(name = "callID")
    private String callID;

    @Element(name = "deviceID", required = false)
    private String deviceID;

    @Element(name = "notKnown", required = false)
    private CstaNotKnown notKnown;

    @Element(name = "notRequired", required = false)
    private CstaNotRequired notRequired;

    @Element(name = "restricted", required = false)
    private CstaRestricted restricted;

    public CstaConnection() {
    }

    public String getCallID() {
	return callID;
    }

    public void setCallID(final String callID) {
	this.callID = callID;
    }

    public String getDeviceID() {
	// Order decides the result: a real deviceID wins, then restricted, then notRequired, and
	// anything else, even with no notKnown element at all, reports "notKnown". For example,
	// deviceID null with notRequired set gives "notRequired", and a connection with only a callID
	// gives "notKnown".
	if (deviceID != null)
	    return deviceID;
	if (restricted != null)
	    return "restricted";
	else if (notRequired != null)
	    return "notRequired";
	else
	    return "notKnown";
    }

    public void setDeviceID(final String deviceID) {
	this.deviceID = deviceID;
    }

    public CstaConnection(final String callID, final String deviceID) {
	this.callID = callID;
	this.deviceID = deviceID;
    }

    public CstaNotKnown getNotKnown() {
	return notKnown;
    }

    public void setNotKnown(final CstaNotKnown notKnown) {
	this.notKnown = notKnown;
    }

    public CstaNotRequired getNotRequired() {
	return notRequired;
    }

    public void setNotRequired(final CstaNotRequired notRequired) {
	this.notRequired = notRequired;
    }

    public CstaRestricted getRestricted() {
	return restricted;
    }

    public void setRestricted(final CstaRestricted restricted) {
	this.restricted = restricted;
    }

    /**
     * The marker types hold only optional text content; getDeviceID checks whether they are
     * present, not what they contain.
     */
    @Root
    private static class CstaRestricted {
	@Text(required = false)
	public String text;
    }

    @Root
    private static class CstaNotKnown {
	@Text(required = false)
	public String text;
    }

    @Root
    private static class CstaNotRequired {
	@Text(required = false)
	public String text;
    }

}
