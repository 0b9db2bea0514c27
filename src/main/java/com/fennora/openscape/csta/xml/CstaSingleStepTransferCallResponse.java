/*
 * Reads the SingleStepTransferCallResponse reply and ignores unmapped elements. transferredCall is
 * required, so a reply without it fails deserialization; there is no setter.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SingleStepTransferCallResponse", strict = false)
public class CstaSingleStepTransferCallResponse 
{	
	@Element(name = "transferredCall")
	private CstaConnection transferredCall;
	
	public CstaConnection getTransferredCall() {
		return transferredCall;
	}
		
}
