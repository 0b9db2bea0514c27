package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
*
* This class holds SBC information
*
* </pre>
*/

public class CstaSbc
{
	/**
	 * Optional; getSbc returns null when the element is absent.
	 */
	@Element(name = "sbc", required = false)
	String sbc;

	public String getSbc()
	{
		return sbc;
	}
}
