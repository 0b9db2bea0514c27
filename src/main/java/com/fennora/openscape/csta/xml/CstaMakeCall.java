/*
 * Carries the fields of a MakeCall request: the calling device, the called number, an
 * auto-originate setting, the media characteristics and optional extensions. A caller fills it
 * through the setters and hands it to the Simple XML serializer, which writes each field as a
 * child element of MakeCall.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaAutoOriginate;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The root is strict, so when reading, any child element without a matching field makes the read
 * fail.
 */
@Root(name = "MakeCall")
@NamespaceList({
  // Declares the xsi and xsd prefixes and makes the ECMA-323 edition 4 CSTA namespace the default,
  // so unprefixed child elements fall into that namespace.
  @Namespace(reference="http://www.w3.org/2001/XMLSchema-instance", prefix="xsi"),
  @Namespace(reference="http://www.w3.org/2001/XMLSchema", prefix="xsd"),
  @Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaMakeCall {
    
  // The first four elements are required, so all must be set before writing. Only extensions may
  // stay null, and it is then left out of the output.
  @Element(name = "callingDevice")
  private CstaCallDevice callingDevice;
  @Element(name = "calledDirectoryNumber")
  private CstaCallDevice calledDirectoryNumber;
  @Element(name = "autoOriginate")
  private CstaAutoOriginate autoOriginate;
  @Element(name = "mediaCallCharacteristics")
  private CstaMediaCallCharacteristics mediaCallCharacteristics;
  @Element(required = false, name = "extensions")
  private CstaExtensions extensions;
 
  public CstaCallDevice getCallingDevice() {
    return callingDevice;
  }

  public void setCallingDevice(CstaCallDevice callingDevice) {
    this.callingDevice = callingDevice;
  }

  public CstaCallDevice getCalledDirectoryNumber() {
    return calledDirectoryNumber;
  }

  public void setCalledDirectoryNumber(CstaCallDevice calledDirectoryNumber) {
    this.calledDirectoryNumber = calledDirectoryNumber;
  }

  public CstaAutoOriginate getAutoOriginate() {
    return autoOriginate;
  }

  public void setAutoOriginate(CstaAutoOriginate autoOriginate) {
    this.autoOriginate = autoOriginate;
  }

  public CstaMediaCallCharacteristics getMediaCallCharacteristics() {
    return mediaCallCharacteristics;
  }

  public void setMediaCallCharacteristics(CstaMediaCallCharacteristics mediaCallCharacteristics) {
    this.mediaCallCharacteristics = mediaCallCharacteristics;
  }

  public CstaExtensions getExtensions() {
    return extensions;
  }

  public void setExtensions(CstaExtensions extensions) {
    this.extensions = extensions;
  }
  

    
}
