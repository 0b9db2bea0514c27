/*
 * Maps a ConferencedEvent in the ECMA-323 CSTA namespace. It names the monitor reference, the old
 * calls, the conferencing and added devices, the resulting connections, and the local connection
 * state and cause. strict = false lets Simple XML skip undeclared child elements, but each element
 * marked required must still be present or reading fails.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "ConferencedEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaConferencedEvent {

    @Element(name = "monitorCrossRefID")
    private String monitorCrossRefID;

    @Element(name = "primaryOldCall")
    private CstaConnection primaryOldCall;

    /**
     * Only the secondary old call is optional; it stays null when the event names just the primary
     * old call.
     */
    @Element(name = "secondaryOldCall", required = false)
    private CstaConnection secondaryOldCall;

    @Element(name = "conferencingDevice")
    private CstaDevice conferencingDevice;

    @Element(name = "addedParty")
    private CstaDevice addedParty;

    /**
     * Required wrapper whose connectionListItem entries pair each new connection with its
     * endpoint.
     */
    @Element(name = "conferenceConnections")
    private CstaConnectionList conferenceConnections;

    @Element(name = "localConnectionInfo")
    private CstaLocalConnectionInfo localConnectionInfo;
    @Element(name = "cause")
    private CstaCause cause;
    /**
     * The last three elements are optional and stay null when absent; only servicesPermitted also
     * has a setter, so callers can replace it after reading.
     */
    @Element(name = "servicesPermitted", required = false)
    private CstaServicesPermitted servicesPermitted;
    @Element(name = "mediaCallCharacteristics", required = false)
    private CstaMediaCallCharacteristics mediaCallCharacteristics;
    @Element(name = "callCharacteristics", required = false)
    private CstaCallCharacteristics callCharacteristics;

    public CstaConferencedEvent() {
    }

    public String getMonitorCrossRefID() {
	return monitorCrossRefID;
    }

    public CstaConnection getPrimaryOldCall() {
	return primaryOldCall;
    }

    public CstaDevice getConferencingDevice() {
	return conferencingDevice;
    }

    public CstaDevice getAddedParty() {
	return addedParty;
    }

    public CstaConnectionList getConferenceConnections() {
	return conferenceConnections;
    }

    public CstaLocalConnectionInfo getLocalConnectionInfo() {
	return localConnectionInfo;
    }

    public CstaCause getCause() {
	return cause;
    }

    public CstaServicesPermitted getServicesPermitted() {
	return servicesPermitted;
    }

    public void setServicesPermitted(
	    final CstaServicesPermitted servicesPermitted) {
	this.servicesPermitted = servicesPermitted;
    }

    public CstaMediaCallCharacteristics getMediaCallCharacteristics() {
	return mediaCallCharacteristics;
    }

    public CstaCallCharacteristics getCallCharacteristics() {
	return callCharacteristics;
    }

    public CstaConnection getSecondaryOldCall() {
	return secondaryOldCall;
    }

}
