/*
 * Reads a NetworkReachedEvent into the outbound connection, the calling and called devices, local
 * connection info and cause, tagged with a monitorCrossRefID. Values come only from reading,
 * except servicesPermitted, which also has a setter so handling code can replace it afterwards.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * strict = false ignores unknown children. The six elements without required = false must all be
 * present, or reading fails.
 */
@Root(name = "NetworkReachedEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaNetworkReachedEvent {
  
  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  
  @Element(name = "outboundConnection")
  private CstaConnection outboundConnection;
  
  @Element(name = "callingDevice")
  private CstaDevice callingDevice;
  
  @Element(name = "calledDevice")
  private CstaDevice calledDevice;
  
  /**
   * This field is optional and is null when its element is absent. The same holds for
   * servicesPermitted and associatedCallingDevice, so callers check them before use.
   */
  @Element(required = false, name = "lastRedirectionDevice")
  private CstaDevice lastRedirectionDevice;
  
  @Element(name = "localConnectionInfo")
  private CstaLocalConnectionInfo localConnectionInfo;
  
  @Element(name = "cause")
  private CstaCause cause;
  
  @Element(required = false, name = "servicesPermitted")
  private CstaServicesPermitted servicesPermitted;
  
  @Element(required = false, name = "associatedCallingDevice")
  private CstaDevice associatedCallingDevice;

  public String getMonitorCrossRefID() {
    return monitorCrossRefID;
  }

  /**
   * Returns the outboundConnection element read from the event.
   */
  public CstaConnection getoutBoundConnection() {
    return outboundConnection;
  }

  public CstaDevice getCallingDevice() {
    return callingDevice;
  }

  public CstaDevice getCalledDevice() {
    return calledDevice;
  }

  public CstaDevice getLastRedirectionDevice() {
    return lastRedirectionDevice;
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
   * This is the only setter, so no other field can be changed after reading.
   */
  public void setServicesPermitted(CstaServicesPermitted servicesPermitted) {
    this.servicesPermitted = servicesPermitted;
  }

  public CstaDevice getAssociatedCallingDevice() {
    return associatedCallingDevice;
  } 
  
  

}
