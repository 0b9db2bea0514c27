package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
*
* This class holds session end reason
*
* </pre>
*/

@Root(name="sessionEndReason", strict=false)
public class CstaSessionEndReason
{
	/**
	 * Both reasons are optional, and either or both may be null after parsing.
	 */
	@Element(name = "definedEndReason", required = false)
	private String definedEndReason;
	@Element(name = "appEndReason", required = false)
	private String appEndReason;
	
	/**
	 * @return the definedEndReason
	 */
	public String getDefinedEndReason()
	{
		return definedEndReason;
	}
	
	/**
	 * @param definedEndReason the definedEndReason to set
	 */
	public void setDefinedEndReason(String definedEndReason) 
	{
		this.definedEndReason = definedEndReason;
	}
	
	/**
	 * @return the appEndReason
	 */
	public String getAppEndReason()
	{
		return appEndReason;
	}
	
	/**
	 * @param appEndReason the appEndReason to set
	 */
	public void setAppEndReason(String appEndReason) 
	{
		this.appEndReason = appEndReason;
	}
}
