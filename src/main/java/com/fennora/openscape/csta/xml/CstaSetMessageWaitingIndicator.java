/*
 * Holds the request that turns a device's message waiting indicator on or off. It is written as a
 * SetMessageWaitingIndicator element whose default namespace is ECMA-323 edition 4, and the
 * element also declares the xsi and xsd prefixes. device and messageWaitingOn are required, so
 * serializing with a null device fails. extensions is left out of the XML while it is null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "SetMessageWaitingIndicator")
@NamespaceList({
	@Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
	@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
	@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4") })
public class CstaSetMessageWaitingIndicator {

  @Element(name = "device")
  public String device;

  @Element(name = "messageWaitingOn")
  public boolean messageWaitingOn;

  @Element(name = "extensions", required = false)
  public CstaExtensions extensions;

  public void setDevice(String device) {
    this.device = device;
  }

  public boolean isMessageWaitingOn() {
    return this.messageWaitingOn;
  }

  public void setMessageWaitingOn(boolean messageWaitingOn) {
    this.messageWaitingOn = messageWaitingOn;
  }

  public CstaExtensions getExtensions() {
    return this.extensions;
  }

  public void setExtensions(CstaExtensions extensions) {
    this.extensions = extensions;
  }

  public String getDevice() {
      return device;
    }
}
