/*
 * Simple XML mapping of the ChangeConnectionInformation request, pairing the connection to change
 * with the connection information requested for it.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * ChangeConnectionInformation Request Object
 */
@Root(name="ChangeConnectionInformation")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaChangeConnectionInformation {

	// Required, like requestedConnectionInfo below; neither has a default.
	@Element(name="connectionToBeChanged")
	private CstaConnection connectionToBeChanged;

	// Written as a nested element from its own mapped class.
	@Element(name="requestedConnectionInfo")
	private CstaRequestedConnectionInfo requestedConnectionInfo;

	public void setConnectionToBeChanged(CstaConnection connectionToBeChanged) {
		this.connectionToBeChanged = connectionToBeChanged;
	}

	public void setRequestedConnectionInfo(CstaRequestedConnectionInfo requestedConnectionInfo) {
		this.requestedConnectionInfo = requestedConnectionInfo;
	}
}
