/*
 * Holds the XML reply to a ConsultationCall request.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ConsultationCallResponse")
public class CstaConsultationCallResponse {

	/**
	 * This is required, so a reply with no initiatedCall element fails to parse. There is no
	 * setter, so the value comes only from parsing.
	 */
	@Element(name="initiatedCall", required=true)
	private CstaConnection initiatedCall;

	public CstaConnection getInitiatedCall() {
		return initiatedCall;
	}
}
