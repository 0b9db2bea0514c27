/*
 * Simple XML mapping of the SingleStepTransferCall request: the active connection and the target,
 * given as plain text, are required, and extensions are optional.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * SingleStepTransferCall Request Object
 */
@Root(name="SingleStepTransferCall")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaSingleStepTransferCall {

	@Element(name="activeCall")
	private CstaConnection activeCall;

	// Plain string target; nothing here checks its form.
	@Element(name="transferredTo")
	private String transferredTo;

	// The only optional part; omitted while null.
	@Element(name="extensions", required=false)
	private CstaExtensions extensions;

	public void setActiveCall(CstaConnection activeCall) {
		this.activeCall = activeCall;
	}

	public void setTransferredTo(String transferredTo) {
		this.transferredTo = transferredTo;
	}

	public void setExtensions(CstaExtensions extensions) {
		this.extensions = extensions;
	}
}
