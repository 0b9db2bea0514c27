/*
 * Reads a MakeCallResponse; its single required callingDevice element becomes a connection,
 * exposed read-only through the getter.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MakeCallResponse")
public class CstaMakeCallResponse {
    
  @Element(name = "callingDevice")
  private CstaConnection callingDevice;

  /**
   * @return the callingDevice
   */
  public CstaConnection getCallingDevice() {
    return callingDevice;
  }
}
