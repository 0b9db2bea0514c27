/*
 * Maps a ConnectionClearedEvent in the ECMA-323 CSTA namespace: the monitor reference, the dropped
 * connection, the releasing device, the local connection state and the cause. strict = false lets
 * unknown child elements pass, but the five required ones must all be present or reading fails;
 * only servicesPermitted is optional.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "ConnectionClearedEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaConnectionClearedEvent {

    @Element(name = "monitorCrossRefID")
    private String monitorCrossRefID;
    @Element(name = "droppedConnection")
    private CstaConnection droppedConnection;
    @Element(name = "releasingDevice")
    private CstaDevice releasingDevice;
    @Element(name = "localConnectionInfo")
    private CstaLocalConnectionInfo localConnectionInfo;
    @Element(name = "cause")
    private CstaCause cause;
    /**
     * Stays null when absent; its setter lets callers replace the permitted services after the
     * event is read.
     */
    @Element(name = "servicesPermitted", required = false)
    private CstaServicesPermitted servicesPermitted;

    public CstaConnectionClearedEvent() {
    }

    public String getMonitorCrossRefID() {
	return monitorCrossRefID;
    }

    /**
     * The dropped connection's getDeviceID falls back to a marker name when no device ID was sent.
     */
    public CstaConnection getDroppedConnection() {
	return droppedConnection;
    }

    public CstaDevice getReleasingDevice() {
	return releasingDevice;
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

}
