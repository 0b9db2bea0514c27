/*
 * Simple XML mapping of MonitorStop, holding just the monitor cross reference ID; strict=false
 * lets reading skip any other elements the server sends.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * MonitorStop, written as the request and read as the server's own MonitorStop
 */
@Root(name="MonitorStop", strict=false)
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaMonitorStop {

	// Required in both directions: the request cannot be written without it, and the message
	// cannot be read without it.
	@Element(name="monitorCrossRefID")
	private String monitorCrossRefID;

	public String getMonitorCrossRefID() {
		return monitorCrossRefID;
	}

	public void setMonitorCrossRefID(String monitorCrossRefID) {
		this.monitorCrossRefID = monitorCrossRefID;
	}
}
