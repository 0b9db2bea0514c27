/*
 * Simple XML mapping of the AlternateCall request, which carries two connections, the held one and
 * the active one, as child elements.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * AlternateCall Request Object
 */
@Root(name="AlternateCall")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaAlternateCall {

	// Both elements are required, so both setters must run before the object is written.
	@Element(name="heldCall")
	private CstaConnection heldCall;

	@Element(name="activeCall")
	private CstaConnection activeCall;

	public void setHeldCall(CstaConnection heldCall) {
		this.heldCall = heldCall;
	}

	public void setActiveCall(CstaConnection activeCall) {
		this.activeCall = activeCall;
	}
}
