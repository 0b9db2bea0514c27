/*
 * Maps an aliResponseData XML element onto the same five optional scx-prefixed fields that the
 * aliQueryNAK mapping carries, only under a different root name, with getters and setters. The
 * non-strict root means unexpected children are skipped on read.
 */
package com.fennora.openscape.csta.xml;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "aliResponseData", strict = false)
public class CstaAliResponseData {
  public static Logger logger = Logger.getLogger(CstaAliResponseData.class);
  
  @Element(name = "aliDBInfo", required = false)
  @Namespace(prefix = "scx")
  private String aliDBInfo;
  
  /**
   * Boxed Integer: when the tag is missing the getter returns null, so callers must check before
   * unboxing to int.
   */
  @Element(name = "aliResponseTime", required = false)
  @Namespace(prefix = "scx")
  private Integer aliResponseTime;
  
  @Element(name = "aliKEY", required = false)
  @Namespace(prefix = "scx")
  private String aliKEY;
  
  @Element(name = "aliTRK", required = false)
  @Namespace(prefix = "scx")
  private String aliTRK;
  
  /**
   * Kept as one string; its content is not parsed further here.
   */
  @Element(name = "aliRawData", required = false)
  @Namespace(prefix = "scx")
  private String aliRawData;

  public String getAliDBInfo() {
    return aliDBInfo;
  }

  public void setAliDBInfo(String aliDBInfo) {
    this.aliDBInfo = aliDBInfo;
  }

  public Integer getAliResponseTime() {
    return aliResponseTime;
  }

  public void setAliResponseTime(Integer aliResponseTime) {
    this.aliResponseTime = aliResponseTime;
  }

  public String getAliKEY() {
    return aliKEY;
  }

  public void setAliKEY(String aliKEY) {
    this.aliKEY = aliKEY;
  }

  public String getAliTRK() {
    return aliTRK;
  }

  public void setAliTRK(String aliTRK) {
    this.aliTRK = aliTRK;
  }

  public String getAliRawData() {
    return aliRawData;
  }

  public void setAliRawData(String aliRawData) {
    this.aliRawData = aliRawData;
  }  
}
