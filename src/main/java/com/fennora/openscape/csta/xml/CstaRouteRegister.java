/*
 * Simple XML mapping of the RouteRegister request, which names the routing device as a nested
 * CstaCallDevice element.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * RouteRegister Request Object
 */
@Root(name="RouteRegister")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaRouteRegister {

	// Required; the element name routeingDevice is kept exactly as written here.
	@Element(name="routeingDevice")
	private CstaCallDevice routeingDevice;

	public void setRouteingDevice(CstaCallDevice routeingDevice) {
		this.routeingDevice = routeingDevice;
	}
}
