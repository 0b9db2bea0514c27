/*
 * Reads a SwitchingFunctionDevices message in the ECMA-323 edition 4 namespace and ignores
 * unmapped elements. serviceCrossRefID, segmentID and lastSegment are required strings, so a
 * message missing any of them fails the read. deviceList may be absent, in which case it stays
 * null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "SwitchingFunctionDevices", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaSwitchingFunctionDevices {

  public String getServiceCrossRefID() {
    return serviceCrossRefID;
  }

  public void setServiceCrossRefID(String serviceCrossRefID) {
    this.serviceCrossRefID = serviceCrossRefID;
  }

  public String getSegmentID() {
    return segmentID;
  }

  public void setSegmentID(String segmentID) {
    this.segmentID = segmentID;
  }

  public String getLastSegment() {
    return lastSegment;
  }

  public void setLastSegment(String lastSegment) {
    this.lastSegment = lastSegment;
  }

  public CstaDeviceList getDeviceList() {
    return deviceList;
  }

  public void setDeviceList(CstaDeviceList deviceList) {
    this.deviceList = deviceList;
  }

  /**
   * The fields are declared after the accessors; the XML mapping comes from these field
   * annotations, not from the methods.
   */
  @Element(name = "serviceCrossRefID")
  private String serviceCrossRefID;
  @Element(name = "segmentID")
  private String segmentID;
  @Element(name = "lastSegment")
  private String lastSegment;
  @Element(name = "deviceList", required = false)
  private CstaDeviceList deviceList;

}
