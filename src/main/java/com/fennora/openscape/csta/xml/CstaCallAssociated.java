/*
 * Holds the callAssociated element as five optional string fields, each read by Simple XML from
 * the child element named in its annotation. A child that is absent leaves its field null, so a
 * caller tests for null to see which of these entries the message carried. Because the root is not
 * strict, children not listed here are skipped instead of failing the read. The accessors are
 * plain get/set pairs with no checks or conversion.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "callAssociated", strict = false)
public class CstaCallAssociated {

	@Element(name = "callInformation", required = false)
	private String callInformation;

	@Element(name = "charging", required = false)
	private String charging;

	@Element(name = "digitsGenerated", required = false)
	private String digitsGenerated;

	@Element(name = "serviceCompletionFailure", required = false)
	private String serviceCompletionFailure;

	@Element(name = "telephonyTonesGenerated", required = false)
	private String telephonyTonesGenerated;

	public String getCallInformation() {
		return callInformation;
	}

	public void setCallInformation(String callInformation) {
		this.callInformation = callInformation;
	}

	public String getCharging() {
		return charging;
	}

	public void setCharging(String charging) {
		this.charging = charging;
	}

	public String getDigitsGenerated() {
		return digitsGenerated;
	}

	public void setDigitsGenerated(String digitsGenerated) {
		this.digitsGenerated = digitsGenerated;
	}

	public String getServiceCompletionFailure() {
		return serviceCompletionFailure;
	}

	public void setServiceCompletionFailure(String serviceCompletionFailure) {
		this.serviceCompletionFailure = serviceCompletionFailure;
	}

	public String getTelephonyTonesGenerated() {
		return telephonyTonesGenerated;
	}

	public void setTelephonyTonesGenerated(String telephonyTonesGenerated) {
		this.telephonyTonesGenerated = telephonyTonesGenerated;
	}

}
