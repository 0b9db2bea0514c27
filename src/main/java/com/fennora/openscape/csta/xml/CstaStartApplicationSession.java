/*
 * Builds the StartApplicationSession request that opens an application session. The root sets the
 * ECMA-354 application session namespace as the default and declares the xsd and tns prefixes.
 * applicationInfo must be set before serializing, because a null required element makes the write
 * fail.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "StartApplicationSession")
@NamespaceList({
	@Namespace(reference = "http://www.ecma-international.org/standards/ecma-354/appl_session"),
	@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
	@Namespace(reference = "http://www.ecma.ch/standards/ecma-354/csta", prefix = "tns") })
public class CstaStartApplicationSession {

  @Element(name = "applicationInfo")
  private CstaApplicationInfo applicationInfo;

  // Left out of the XML while null, as extensions is too.
  @Element(name = "requestedProtocolVersions", required = false)
  private CstaRequestedProtocolVersions requestedProtocolVersions;

  // This is a primitive int, so it is always written. If the setter was never called, the request
  // asks for a duration of 0.
  @Element(name = "requestedSessionDuration")
  private int requestedSessionDuration;

  @Element(name = "extensions", required = false)
  private CstaExtensions extensions;

  public CstaApplicationInfo getApplicationInfo() {
    return this.applicationInfo;
  }

  public void setApplicationInfo(CstaApplicationInfo applicationInfo) {
    this.applicationInfo = applicationInfo;
  }

  public int getRequestedSessionDuration() {
    return this.requestedSessionDuration;
  }

  public void setRequestedSessionDuration(int requestedSessionDuration) {
    this.requestedSessionDuration = requestedSessionDuration;
  }

  public CstaExtensions getExtensions() {
    return this.extensions;
  }

  public void setExtensions(CstaExtensions extensions) {
    this.extensions = extensions;
  }

  public CstaRequestedProtocolVersions getRequestedProtocolVersions() {
    return this.requestedProtocolVersions;
  }

  public void setRequestedProtocolVersions(CstaRequestedProtocolVersions requestedProtocolVersions) {
    this.requestedProtocolVersions = requestedProtocolVersions;
  }
}
