/*
 * Records which call-associated services are available as six boolean flags, each read from an
 * optional child element and false when that child is absent. toString is the only method that
 * reads the flags.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaCallAssociatedServices {

	@Element(name = "associateData", required = false)
	private boolean associateData;

	@Element(name = "cancelTelephonyTones", required = false)
	private boolean cancelTelephonyTones;

	@Element(name = "generateDigits", required = false)
	private boolean generateDigits;

	@Element(name = "generateTelephonyTones", required = false)
	private boolean generateTelephonyTones;

	@Element(name = "sendUserInformation", required = false)
	private boolean sendUserInformation;

	@Element(name = "changeConnectionInformation", required = false)
	private boolean changeConnectionInformation;

	public String toString()	{
		String printStr = "CstaCallAssociatedServices [";
		
		if (associateData == true)
			printStr += " associateData,";
		if (cancelTelephonyTones == true)
			printStr += " cancelTelephonyTones,";
		if (generateDigits == true)
			printStr += " generateDigits,";
		if (generateTelephonyTones == true)
			printStr += " generateTelephonyTones,";
		if (sendUserInformation == true)
			printStr += " sendUserInformation,";
		if (changeConnectionInformation == true)
			printStr += " changeConnectionInformation,";
		
		printStr += "]";
		
		// With no flag true the text equals the bare header, and null is returned, so callers must
		// handle null. Otherwise each name keeps its trailing comma, e.g.
		// "CstaCallAssociatedServices [ generateDigits,]".
		if (printStr.compareTo("CstaCallAssociatedServices []") == 0)
			return (null);
		
		return(printStr);
	}
}
