/*
 * Reads an OriginatedEvent into the originated connection, the calling and called devices, local
 * connection info and cause, tagged with a monitorCrossRefID. Values come only from reading,
 * except servicesPermitted, which also has a setter.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * strict = false skips unknown children. The six elements without required = false must all be
 * present, otherwise reading fails.
 */
@Root(name = "OriginatedEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaOriginatedEvent {
  
  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  
  @Element(name = "originatedConnection")
  private CstaConnection originatedConnection;
  
  @Element(name = "callingDevice")
  private CstaDevice callingDevice;
  
  @Element(name = "calledDevice")
  private CstaDevice calledDevice;
  
  @Element(name = "localConnectionInfo")
  private CstaLocalConnectionInfo localConnectionInfo;
  
  @Element(name = "cause")
  private CstaCause cause;
  
  /**
   * This field and the two associated devices below are optional and stay null when their elements
   * are absent.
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

  public CstaConnection getOriginatedConnection() {
    return originatedConnection;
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
   * This is the only setter, so code can replace the permitted services after reading but nothing
   * else.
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
