/*
 * Reads a TransferCallResponse. The root is strict and transferredCall is required, so extra
 * elements or a missing transferredCall fail the read.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "TransferCallResponse")
public class CstaTransferCallResponse {

  @Element(name = "transferredCall")
  private CstaConnection transferredCall;

  public CstaConnection getTransferredCall() {
    return this.transferredCall;
  }
}
