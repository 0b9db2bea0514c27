/*
 * Reads a TransferedEvent in the ECMA-323 edition 4 namespace, ignores unmapped elements, and
 * exposes its parts through getters only. monitorCrossRefID, primaryOldCall, the two devices,
 * transferredConnections, localConnectionInfo and cause are required. An event missing any of them
 * therefore fails the read rather than yielding nulls.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "TransferedEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaTransferedEvent {

  @Element(name = "monitorCrossRefID")
  private String monitorCrossRefID;
  @Element(name = "primaryOldCall")
  private CstaConnection primaryOldCall;
  /**
   * Optional, unlike primaryOldCall, so getSecondaryOldCall may return null.
   */
  @Element(name = "secondaryOldCall", required = false)
  private CstaConnection secondaryOldCall;
  @Element(name = "transferringDevice")
  private CstaDevice transferringDevice;
  @Element(name = "transferredToDevice")
  private CstaDevice transferredToDevice;
  @Element(name = "transferredConnections")
  private CstaConnectionList transferredConnections;
  @Element(name = "localConnectionInfo")
  private CstaLocalConnectionInfo localConnectionInfo;
  @Element(name = "cause")
  private CstaCause cause;
  /**
   * This element and the two after it are optional and stay null when the event omits them, so
   * callers must check them before use.
   */
  @Element(name = "servicesPermitted", required = false)
  private CstaServicesPermitted servicesPermitted;
  @Element(name = "mediaCallCharacteristics", required = false)
  private CstaMediaCallCharacteristics mediaCallCharacteristics;
  @Element(name = "callCharacteristics", required = false)
  private CstaCallCharacteristics callCharacteristics;

  public String getMonitorCrossRefID() {
    return this.monitorCrossRefID;
  }

  public CstaConnection getPrimaryOldCall() {
    return this.primaryOldCall;
  }

  public CstaConnection getSecondaryOldCall() {
    return this.secondaryOldCall;
  }

  public CstaDevice getTransferringDevice() {
    return this.transferringDevice;
  }

  public CstaDevice getTransferredToDevice() {
    return this.transferredToDevice;
  }

  public CstaConnectionList getTransferredConnections() {
    return this.transferredConnections;
  }

  public CstaLocalConnectionInfo getLocalConnectionInfo() {
    return this.localConnectionInfo;
  }

  public CstaCause getCause() {
    return this.cause;
  }

  public CstaServicesPermitted getServicesPermitted() {
    return this.servicesPermitted;
  }

  public CstaMediaCallCharacteristics getMediaCallCharacteristics() {
    return this.mediaCallCharacteristics;
  }

  public CstaCallCharacteristics getCallCharacteristics() {
    return this.callCharacteristics;
  }
}
