package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
*
* This class holds Positive response to ResetApplicationSessionTimer
*
* </pre>
*/

@Root(name="ResetApplicationSessionTimerPosResponse", strict=false)
public class CstaResetApplicationSessionTimerPosResponse
{
	/**
	 * An int cannot be null, so a missing element reads as 0 and cannot be told apart from a real
	 * 0.
	 */
	@Element(name = "actualSessionDuration", required = false)
	private int actualSessionDuration;
	@Element(name = "extensions", required = false)
	private CstaExtensions extensions;

	/**
	 * @return the actualSessionDuration
	 */
	public int getActualSessionDuration()
	{
		return actualSessionDuration;
	}

	/**
	 * @return the extensions
	 */
	public CstaExtensions getExtensions()
	{
		return extensions;
	}

}
