/*
 * Reads an OfferedEvent into the offered connection and device, the calling and called devices,
 * local connection info and cause, tagged with a monitorCrossRefID. Values come only from reading,
 * except servicesPermitted, which also has a setter.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * strict = false skips unknown children. The seven elements without required = false must all be
 * present, otherwise reading fails.
 */
@Root(name = "OfferedEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaOfferedEvent {
  
  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  
  @Element(name = "offeredConnection")
  private CstaConnection offeredConnection;
  
  @Element(name = "offeredDevice")
  private CstaDevice offeredDevice;
  
  @Element(name = "callingDevice")
  private CstaDevice callingDevice;
  
  @Element(name = "calledDevice")
  private CstaDevice calledDevice;
  
  @Element(name = "localConnectionInfo")
  private CstaLocalConnectionInfo localConnectionInfo;
  
  @Element(name = "cause")
  private CstaCause cause;
  
  /**
   * This field and the two associated devices below are optional and stay null when absent, so
   * callers check them before use.
   */
  @Element(required = false, name = "servicesPermitted")
  private CstaServicesPermitted servicesPermitted;
  
  @Element(required = false, name = "associatedCalledDevice")
  private CstaDevice associatedCalledDevice;
  
  @Element(required = false, name = "associatedCallingDevice")
  private CstaDevice associatedCallingDevice;
  

  public String getMonitorCrossRefID() {
    return monitorCrossRefID;
  }

  public CstaConnection getOfferedConnection() {
    return offeredConnection;
  }

  public CstaDevice getOfferedDevice() {
    return offeredDevice;
  }

  public CstaDevice getCallingDevice() {
    return callingDevice;
  }

  public CstaDevice getCalledDevice() {
    return calledDevice;
  }

  public CstaLocalConnectionInfo getLocalConnectionInfo() {
    return localConnectionInfo;
  }

  public CstaCause getCause() {
    return cause;
  }

  public CstaServicesPermitted getServicesPermitted() {
    return servicesPermitted;
  }
  
  
  /**
   * Lets code replace the permitted services after reading; no other field of the event can be
   * changed.
   */
  public void setServicesPermitted(CstaServicesPermitted servicesPermitted) {
    this.servicesPermitted = servicesPermitted;
  }

  public CstaDevice getAssociatedCalledDevice() {
    return associatedCalledDevice;
  }

  public CstaDevice getAssociatedCallingDevice() {
    return associatedCallingDevice;
  }
  
  

}
