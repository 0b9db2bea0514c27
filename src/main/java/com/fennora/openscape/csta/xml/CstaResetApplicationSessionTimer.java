package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
*
* This class holds request to reset application session timer
*
* </pre>
*/

@Root(name="ResetApplicationSessionTimer")
@NamespaceList({
// The default namespace places this element in the application-session schema, not the
// call-control schema used by the routing and event classes.
@Namespace(reference="http://www.ecma-international.org/standards/ecma-354/appl_session"),
@Namespace(reference="http://www.w3.org/2001/XMLSchema", prefix = "xsd") })
public class CstaResetApplicationSessionTimer
{
	// Required elements: Simple XML fails to read or write the message when sessionID is null or
	// the element is absent.
	@Element(name = "sessionID")
	private String sessionID;
	// As a primitive int this is always written; an unset value goes out as 0.
	@Element(name = "requestedSessionDuration")
	private int requestedSessionDuration;
	@Element(name = "extensions", required = false)
	private CstaExtensions extensions;
	
	/**
	 * @return the sessionID
	 */
	public String getSessionID()
	{
		return sessionID;
	}
	/**
	 * @param sessionID the sessionID to set
	 */
	public void setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
	}
	/**
	 * @return the requestedSessionDuration
	 */
	public int getRequestedSessionDuration()
	{
		return requestedSessionDuration;
	}
	/**
	 * @param requestedSessionDuration the requestedSessionDuration to set
	 */
	public void setRequestedSessionDuration(int requestedSessionDuration)
	{
		this.requestedSessionDuration = requestedSessionDuration;
	}
	/**
	 * @return the extensions
	 */
	public CstaExtensions getExtensions()
	{
		return extensions;
	}
	/**
	 * @param extensions the extensions to set
	 */
	public void setExtensions(CstaExtensions extensions)
	{
		this.extensions = extensions;
	}
}
