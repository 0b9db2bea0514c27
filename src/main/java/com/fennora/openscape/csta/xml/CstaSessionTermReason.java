package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
*
* This class holds session term reason
*
* </pre>
*/

@Root(name="sessionTermReason", strict=false)
public class CstaSessionTermReason
{
	/**
	 * Optional; the getter returns null when the element is absent.
	 */
	@Element(name = "definedTermReason", required = false)
	private String definedTermReason;

	/**
	 * @return the definedTermReason
	 */
	public String getDefinedTermReason()
	{
		return definedTermReason;
	}
}
