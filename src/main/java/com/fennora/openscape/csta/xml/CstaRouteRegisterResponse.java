/*
 * Read-side mapping of RouteRegisterResponse, with no namespace list; its required ID is read
 * through the getter only.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Response to RouteRegister
 */
@Root(name="RouteRegisterResponse")
public class CstaRouteRegisterResponse {

	@Element(name="routeRegisterReqID")
	private String routeRegisterReqID;

	public String getRouteRegisterReqID() {
		return routeRegisterReqID;
	}
}
