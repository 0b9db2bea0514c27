package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * Same element name as CstaMonitorObject, but deviceObject maps to a nested CstaCallDevice.
 */
public class CstaMonitorObjectNID {

  @Element(name = "deviceObject")
  private CstaCallDevice deviceObject;

  /**
   * @return the deviceObject
   */
  public CstaCallDevice getDeviceObject() {
    return deviceObject;
  }

  /**
   * @param deviceObject the deviceObject to set
   */
  public void setDeviceObject(CstaCallDevice deviceObject) {
    this.deviceObject = deviceObject;
  }

}
