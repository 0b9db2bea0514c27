/*
 * Reads a CallInformationEvent in the namespace given by the annotation into five fields.
 * monitorCrossRefID and connection are required by default, so a read fails if either is missing,
 * while the other three stay null when absent. Only servicesPermitted has a setter; the rest are
 * filled by Simple XML and exposed read-only.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "CallInformationEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4") 
public class CstaCallInformationEvent {

	@Element(name = "monitorCrossRefID")
	private String monitorCrossRefID;

	@Element(name = "connection")
	private CstaConnection connection;

	@Element(name = "device", required = false)
	private CstaDevice device;

	@Element(name = "deviceInfo", required = false)
	private String deviceInfo;

	@Element(name = "servicesPermitted", required = false)
	private CstaServicesPermitted servicesPermitted;

	public String getMonitorCrossRefID() {
		return monitorCrossRefID;
	}

	public CstaConnection getConnection() {
		return connection;
	}

	public CstaDevice getDevice() {
		return device;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public CstaServicesPermitted getServicesPermitted() {
		return servicesPermitted;
	}

	public void setServicesPermitted(CstaServicesPermitted servicesPermitted) {
		this.servicesPermitted = servicesPermitted;
	}
}
