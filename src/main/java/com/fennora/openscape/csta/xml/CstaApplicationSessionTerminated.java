/*
 * Reads an ApplicationSessionTerminated message in the application session namespace, giving the
 * session ID and a termination reason. Both elements are required, so a message lacking either
 * fails to deserialize, while unknown children are ignored.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "ApplicationSessionTerminated", strict = false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-354/appl_session")
public class CstaApplicationSessionTerminated {
	@Element(name = "sessionID")
	private String sessionID;
	
	@Element(name = "sessionTermReason")
	private CstaSessionTermReason sessionTermReason;
	
	public String getSessionID() {
		return sessionID;
	}
	
	public CstaSessionTermReason getSessionTermReason() {
		return sessionTermReason;
	}
}
