/*
 * Builds the StopApplicationSession request, with the ECMA-354 application session namespace as
 * the default and the xsd prefix declared. sessionID is a required element, so it must be set
 * before writing or serialization fails. sessionEndReason is omitted while null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "StopApplicationSession")
@NamespaceList({
	@Namespace(reference = "http://www.ecma-international.org/standards/ecma-354/appl_session"),
	@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd") })
public class CstaStopApplicationSession {

  @Element(name = "sessionID")
  private String sessionID;

  @Element(name = "sessionEndReason", required = false)
  private CstaSessionEndReason sessionEndReason;

  public String getSessionID() {
    return this.sessionID;
  }

  public void setSessionID(String sessionID) {
    this.sessionID = sessionID;
  }

  public CstaSessionEndReason getSessionEndReason() {
    return this.sessionEndReason;
  }

  public void setSessionEndReason(CstaSessionEndReason sessionEndReason) {
    this.sessionEndReason = sessionEndReason;
  }
}
