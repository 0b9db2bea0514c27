/*
 * Reads a MessageWaitingEvent, which says whether message waiting is on for a target device and is
 * tagged with a monitorCrossRefID.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * strict = false skips unknown children, but all three fields are required, so reading fails if
 * any of them is missing.
 */
@Root(name = "MessageWaitingEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaMessageWaitingEvent {
  
  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  
  @Element(name = "targetDevice")
  private CstaDevice targetDevice;
  
  /**
   * The element text is parsed as a boolean. The setters also let callers build an event by hand.
   */
  @Element(name = "messageWaitingOn")
  private boolean messageWaitingOn;

  public String getMonitorCrossRefID() {
    return monitorCrossRefID;
  }

  public void setMonitorCrossRefID(String monitorCrossRefID) {
    this.monitorCrossRefID = monitorCrossRefID;
  }

  public CstaDevice getTargetDevice() {
    return targetDevice;
  }

  public void setTargetDevice(CstaDevice targetDevice) {
    this.targetDevice = targetDevice;
  }

  public boolean isMessageWaitingOn() {
    return messageWaitingOn;
  }

  public void setMessageWaitingOn(boolean messageWaitingOn) {
    this.messageWaitingOn = messageWaitingOn;
  }
  
  
}
