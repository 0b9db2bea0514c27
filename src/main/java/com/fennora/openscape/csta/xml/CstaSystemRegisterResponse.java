/*
 * Reads a SystemRegisterResponse. The root is strict and sysStatRegisterID is required, so unknown
 * elements or a missing ID fail the read.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SystemRegisterResponse")
public class CstaSystemRegisterResponse {

  @Element(name = "sysStatRegisterID")
  private String sysStatRegisterID;

  public String getSysStatRegisterID() {
    return this.sysStatRegisterID;
  }
}
