/*
 * Reads the negative reply to StopApplicationSession and ignores unmapped elements. getErrorCode
 * returns null when the reply carries no errorCode.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StopApplicationSessionNegResponse", strict = false)
public class CstaStopApplicationSessionNegResponse {

  @Element(name = "errorCode", required = false)
  private CstaErrorCode errorCode;

  public CstaErrorCode getErrorCode() {
    return this.errorCode;
  }

  public void setErrorCode(CstaErrorCode errorCode) {
    this.errorCode = errorCode;
  }
}
