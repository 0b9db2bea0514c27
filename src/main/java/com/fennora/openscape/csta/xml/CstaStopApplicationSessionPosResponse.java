/*
 * Reads the positive reply to StopApplicationSession, which has the same shape as the negative
 * one: an optional errorCode that is null when absent.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StopApplicationSessionPosResponse", strict = false)
public class CstaStopApplicationSessionPosResponse {

  @Element(name = "errorCode", required = false)
  private CstaErrorCode errorCode;

  public CstaErrorCode getErrorCode() {
    return this.errorCode;
  }

  public void setErrorCode(CstaErrorCode errorCode) {
    this.errorCode = errorCode;
  }
}
