/*
 * Simple XML mapping of the MonitorStart request in the form whose monitor object is a
 * CstaMonitorObjectNID. It writes the same root element and optional fields as CstaMonitorStart,
 * so the two differ only in the monitor object's class.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * MonitorStart Request Object, with the device as a typed CstaCallDevice
 */
@Root(name="MonitorStart")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaMonitorStartNID {

	// The only required element; the three below are left out while null.
	@Element(name="monitorObject")
	private CstaMonitorObjectNID monitorObject;

	@Element(name="requestedMonitorFilter", required=false)
	private CstaRequestedMonitorFilter requestedMonitorFilter;

	// A plain string written as given; no check limits it to particular monitor types.
	@Element(name="monitorType", required=false)
	private String monitorType;

	@Element(name="extensions", required=false)
	private CstaExtensions extensions;

	public void setMonitorObject(CstaMonitorObjectNID monitorObject) {
		this.monitorObject = monitorObject;
	}

	public void setRequestedMonitorFilter(CstaRequestedMonitorFilter requestedMonitorFilter) {
		this.requestedMonitorFilter = requestedMonitorFilter;
	}

	public void setMonitorType(String monitorType) {
		this.monitorType = monitorType;
	}

	public void setExtensions(CstaExtensions extensions) {
		this.extensions = extensions;
	}
}
