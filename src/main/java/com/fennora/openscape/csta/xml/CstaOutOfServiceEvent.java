/*
 * Reads an OutOfServiceEvent naming the device concerned and the monitorCrossRefID that tags it.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * strict = false ignores extra children, but both fields are required, so a missing one fails the
 * read.
 */
@Root(name = "OutOfServiceEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaOutOfServiceEvent {
  
  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  
  @Element(name = "device")
  private CstaDevice device;

  public String getMonitorCrossRefID() {
    return monitorCrossRefID;
  }

  public CstaDevice getDevice() {
    return device;
  }  
  
}
