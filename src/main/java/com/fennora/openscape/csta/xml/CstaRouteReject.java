/*
 * Simple XML mapping of the RouteReject request: the cross reference identifier is required and
 * the route register request ID is optional.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * RouteReject Request Object
 */
@Root(name="RouteReject")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaRouteReject {

	@Element(name="crossRefIdentifier")
	private String crossRefIdentifier;

	// Left out of the XML while null, so a reject can be written with only the cross reference
	// identifier.
	@Element(name="routeRegisterReqID", required=false)
	private String routeRegisterReqID;

	public void setCrossRefIdentifier(String crossRefIdentifier) {
		this.crossRefIdentifier = crossRefIdentifier;
	}

	public void setRouteRegisterReqID(String routeRegisterReqID) {
		this.routeRegisterReqID = routeRegisterReqID;
	}
}
