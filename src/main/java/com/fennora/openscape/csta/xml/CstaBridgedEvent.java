/*
 * Maps a CSTA BridgedEvent in the ECMA-323 edition 4 namespace: a monitor cross-reference id, the
 * bridged connection and appearance device, local connection info and cause, plus optional
 * permitted services and extensions. Each field has a plain getter and setter; the non-strict root
 * lets readers skip child elements not mapped here.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "BridgedEvent", strict = false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaBridgedEvent {
  
  /**
   * This and the next four elements are required, so a read fails if any tag is absent and a write
   * fails if any field is null.
   */
  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  
  @Element(name = "bridgedConnection")
  private CstaConnection bridgedConnection;
  
  @Element(name = "bridgedAppearance")
  private CstaDevice bridgedAppearance;
  
  @Element(name = "localConnectionInfo")
  private CstaLocalConnectionInfo localConnectionInfo;
  
  @Element(name = "cause")
  private CstaCause cause;
  
  /**
   * Optional: if absent in the XML it stays null, and a null value is simply omitted on write.
   */
  @Element(name = "servicesPermitted", required = false)
  private CstaServicesPermitted servicesPermitted;
  
  /**
   * Also optional; callers reading extensions must allow for null.
   */
  @Element(name = "extensions", required = false)
  private CstaExtensions extensions;
  
  public String getMonitorCrossRefID() {
    return monitorCrossRefID;
  }
  
  public void setMonitorCrossRefID(String monitorCrossRefID) {
    this.monitorCrossRefID = monitorCrossRefID;
  }
  
  public CstaConnection getBridgedConnection() {
    return bridgedConnection;
  }
  
  public void setBridgedConnection(CstaConnection bridgedConnection) {
    this.bridgedConnection = bridgedConnection;
  }
  
  public CstaDevice getBridgedAppearance() {
    return bridgedAppearance;
  }
  
  public void setBridgedAppearance(CstaDevice bridgedAppearance) {
    this.bridgedAppearance = bridgedAppearance;
  }
  
  public CstaLocalConnectionInfo getLocalConnectionInfo() {
    return localConnectionInfo;
  }
  
  public void setLocalConnectionInfo(CstaLocalConnectionInfo localConnectionInfo) {
    this.localConnectionInfo = localConnectionInfo;
  }
  
  public CstaCause getCause() {
    return cause;
  }
  
  public void setCause(CstaCause cause) {
    this.cause = cause;
  }
  
  public CstaServicesPermitted getServicesPermitted() {
    return servicesPermitted;
  }
  
  public void setServicesPermitted(CstaServicesPermitted servicesPermitted) {
    this.servicesPermitted = servicesPermitted;
  }

  public CstaExtensions getExtensions() {
    return extensions;
  }

  public void setExtensions(CstaExtensions extensions) {
    this.extensions = extensions;
  }
}
