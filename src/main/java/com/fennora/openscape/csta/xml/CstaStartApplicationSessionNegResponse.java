/*
 * Reads the negative reply to StartApplicationSession and ignores unknown elements. errorCode is
 * optional, so getErrorCode returns null when the reply omits it.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StartApplicationSessionNegResponse", strict = false)
public class CstaStartApplicationSessionNegResponse {

  @Element(name = "errorCode", required = false)
  private CstaErrorCode errorCode;

  public CstaErrorCode getErrorCode() {
    return this.errorCode;
  }

  public void setErrorCode(CstaErrorCode errorCode) {
    this.errorCode = errorCode;
  }
}
