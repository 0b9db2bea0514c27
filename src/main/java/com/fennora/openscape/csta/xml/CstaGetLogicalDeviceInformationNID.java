/*
 * Simple XML mapping of the other form of GetLogicalDeviceInformation. It has the same root name
 * as the string form, but writes device as a nested CstaCallDevice element instead of plain text.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * GetLogicalDeviceInformation Request Object, with the device as a typed CstaCallDevice
 */
@Root(name="GetLogicalDeviceInformation")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaGetLogicalDeviceInformationNID {

	// Required: writing with no device set fails.
	@Element(name="device")
	private CstaCallDevice device;

	public void setDevice(CstaCallDevice device) {
		this.device = device;
	}
}
