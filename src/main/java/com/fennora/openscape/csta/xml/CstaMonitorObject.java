package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * The device is held as a plain string here; CstaMonitorObjectNID holds it as a CstaCallDevice
 * under the same element name.
 */
public class CstaMonitorObject {

  @Element(name = "deviceObject")
  private String deviceObject;

  /**
   * @return the deviceObject
   */
  public String getDeviceObject() {
    return deviceObject;
  }

  /**
   * @param deviceObject the deviceObject to set
   */
  public void setDeviceObject(String deviceObject) {
    this.deviceObject = deviceObject;
  }

}
