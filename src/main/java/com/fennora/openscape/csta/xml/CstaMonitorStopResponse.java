/*
 * Maps a MonitorStopResponse, which has no fields; reading it only confirms the response type.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

@Root(name = "MonitorStopResponse")
public class CstaMonitorStopResponse {
  
  public CstaMonitorStopResponse() {
    
  }
  
}
