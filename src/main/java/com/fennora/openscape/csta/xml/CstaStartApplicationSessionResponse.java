/*
 * Reads the positive reply to StartApplicationSession and ignores unmapped elements. sessionID is
 * required, so a reply without it fails deserialization.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StartApplicationSessionResponse", strict = false)
public class CstaStartApplicationSessionResponse {

  @Element(name = "sessionID", required = true)
  private String sessionID;

  @Element(name = "actualProtocolVersion", required = false)
  private String actualProtocolVersion;

  /**
   * This is a primitive int, so an absent actualSessionDuration reads as 0 rather than null. That
   * result cannot be told apart from an explicit zero.
   */
  @Element(name = "actualSessionDuration", required = false)
  private int actualSessionDuration;

  @Element(name = "extensions", required = false)
  private CstaExtensions extensions;

  public String getSessionID() {
    return this.sessionID;
  }

  public String getActualProtocolVersion() {
    return this.actualProtocolVersion;
  }

  public int getActualSessionDuration() {
    return this.actualSessionDuration;
  }

  public CstaExtensions getExtensions() {
    return this.extensions;
  }
}
