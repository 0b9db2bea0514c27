/*
 * Simple XML mapping of SystemStatus, carrying one required value of the CstaSystemStatusValue
 * type. The getter serves reading a server's message, and the setter serves building one to send.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaSystemStatusValue;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * SystemStatus, read from the server and written to it; other elements are ignored when read
 */
@Root(name="SystemStatus", strict=false)
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaSystemStatus {

	// Required: reading fails if the element is missing, and writing fails while it is null.
	@Element(name="systemStatus")
	private CstaSystemStatusValue systemStatus;

	public CstaSystemStatusValue getSystemStatus() {
		return systemStatus;
	}

	public void setSystemStatus(CstaSystemStatusValue systemStatus) {
		this.systemStatus = systemStatus;
	}
}
