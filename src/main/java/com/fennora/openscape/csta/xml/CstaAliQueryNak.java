/*
 * Maps an aliQueryNAK XML element onto five optional text and number fields, each read or written
 * under the scx prefix, with plain getters and setters for the caller. Because the root is not
 * strict, extra child elements in the incoming XML are skipped instead of failing the read.
 */
package com.fennora.openscape.csta.xml;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "aliQueryNAK", strict = false)
public class CstaAliQueryNak {
  public static Logger logger = Logger.getLogger(CstaAliQueryNak.class);

  /**
   * Every element here is optional: when the tag is absent the field stays null, and a null field
   * is left out when the object is written.
   */
  @Element(name = "aliDBInfo", required = false)
  @Namespace(prefix = "scx")
  private String aliDBInfo;

  @Element(name = "aliResponseTime", required = false)
  @Namespace(prefix = "scx")
  private Integer aliResponseTime;

  @Element(name = "aliKEY", required = false)
  @Namespace(prefix = "scx")
  private String aliKEY;

  @Element(name = "aliTRK", required = false)
  @Namespace(prefix = "scx")
  private String aliTRK;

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
