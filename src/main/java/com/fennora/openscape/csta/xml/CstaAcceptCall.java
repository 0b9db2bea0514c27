/*
 * Simple XML mapping of the AcceptCall request, written with xsi and xsd prefixes and an
 * unprefixed default namespace on the root.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * AcceptCall Request Object
 */
@Root(name="AcceptCall")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaAcceptCall {

	// Required: it must be set before the object is written.
	@Element(name="callToBeAccepted")
	private CstaConnection callToBeAccepted;

	// Optional: left out of the XML while null.
	@Element(name="extensions", required=false)
	private CstaExtensions extensions;

	public void setCallToBeAccepted(CstaConnection callToBeAccepted) {
		this.callToBeAccepted = callToBeAccepted;
	}

	public void setExtensions(CstaExtensions extensions) {
		this.extensions = extensions;
	}
}
