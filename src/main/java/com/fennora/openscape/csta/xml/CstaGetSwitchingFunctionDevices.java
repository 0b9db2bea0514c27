/*
 * Simple XML mapping of the GetSwitchingFunctionDevices request; with neither setter called, it
 * writes an empty root element.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * GetSwitchingFunctionDevices Request Object; both elements are left out when null
 */
@Root(name="GetSwitchingFunctionDevices")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaGetSwitchingFunctionDevices {

	// Set either, both or neither; each element is written independently of the other.
	@Element(name="requestedDeviceID", required=false)
	private String requestedDeviceID;

	// A plain string, so any category value is written unchecked; nothing here limits it to the
	// values the server accepts.
	@Element(name="requestedDeviceCategory", required=false)
	private String requestedDeviceCategory;

	public void setRequestedDeviceID(String requestedDeviceID) {
		this.requestedDeviceID = requestedDeviceID;
	}

	public void setRequestedDeviceCategory(String requestedDeviceCategory) {
		this.requestedDeviceCategory = requestedDeviceCategory;
	}
}
