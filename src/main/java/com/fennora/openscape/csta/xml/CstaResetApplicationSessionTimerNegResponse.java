package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
*
* This class holds Negative response to ResetApplicationSessionTimer
*
* </pre>
*/

@Root(name="ResetApplicationSessionTimerNegResponse", strict=false)
public class CstaResetApplicationSessionTimerNegResponse
{
	/**
	 * Optional, so a negative response without an error code still parses and getErrorCode returns
	 * null.
	 */
	@Element(name = "errorCode", required = false)
	private CstaErrorCode errorCode;

	/**
	 * @return the errorCode
	 */
	public CstaErrorCode getErrorCode()
	{
		return errorCode;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(CstaErrorCode errorCode)
	{
		this.errorCode = errorCode;
	}

}
