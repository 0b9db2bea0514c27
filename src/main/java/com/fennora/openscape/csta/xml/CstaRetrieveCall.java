/*
 * Simple XML mapping of the RetrieveCall request, with the same shape as HoldCall: a single
 * required connection.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * RetrieveCall Request Object
 */
@Root(name="RetrieveCall")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaRetrieveCall {

	// Required: it must be set before the object is written.
	@Element(name="callToBeRetrieved")
	private CstaConnection callToBeRetrieved;

	public void setCallToBeRetrieved(CstaConnection callToBeRetrieved) {
		this.callToBeRetrieved = callToBeRetrieved;
	}
}
