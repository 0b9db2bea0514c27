/*
 * Reads a MonitorStartResponse holding a monitorCrossRefID and, optionally, the monitor filter
 * that was actually applied.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MonitorStartResponse")
public class CstaMonitorStartResponse {
  
  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  
  /**
   * This field is null when its element is absent. Neither field has a setter, so values come only
   * from reading.
   */
  @Element(required = false, name = "actualMonitorFilter")
  private CstaActualMonitorFilter actualMonitorFilter;
  
  public String getMonitorCrossRefID() {
    return monitorCrossRefID;
  }

  public CstaActualMonitorFilter getActualMonitorFilter() {
    return actualMonitorFilter;
  }

}
