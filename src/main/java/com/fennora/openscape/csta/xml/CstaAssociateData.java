/*
 * Maps an AssociateData request: an existing call connection, device information and optional
 * call-qualifying data. It is written in the ECMA-323 edition 4 default namespace, with xsi and
 * xsd prefixes declared on the root.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "AssociateData")
@NamespaceList({
  @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
  @Namespace(reference = "http://www.w3.org/2001/XMLSchema",          prefix = "xsd"),
  @Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
  })
public class CstaAssociateData {

  // Required by default: a null value fails writing and a missing tag fails reading; the same
  // holds for deviceInfo.
  @Element(name = "existingCall")
  private CstaConnection existingCall;
  
  @Element(name = "deviceInfo")
  private String deviceInfo;
  
  // The only optional element; the root is strict, so any other unexpected child makes reading
  // fail.
  @Element(name = "callQualifyingData", required = false)
  private String callQualifyingData;
  
  public void setExistingCall(CstaConnection existingCall){
    this.existingCall = existingCall;
  }
  
  public CstaConnection getExistingCall(){
    return existingCall;
  }
  
  public void setDeviceInfo(String deviceInfo){
    this.deviceInfo = deviceInfo;
  }
  
  public String getDeviceInfo(){
    return deviceInfo;
  }

  public String getCallQualifyingData() {
    return callQualifyingData;
  }

  public void setCallQualifyingData(String callQualifyingData) {
    this.callQualifyingData = callQualifyingData;
  }
}
