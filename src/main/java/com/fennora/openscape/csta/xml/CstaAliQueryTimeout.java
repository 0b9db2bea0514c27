/*
 * Maps an aliQueryTimeout XML element onto two optional scx-prefixed fields with getters and
 * setters; unknown child elements are ignored on read because the root is not strict.
 */
package com.fennora.openscape.csta.xml;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "aliQueryTimeout", strict = false)
public class CstaAliQueryTimeout {
  public static Logger logger = Logger.getLogger(CstaAliQueryTimeout.class);
  
  @Element(name = "aliDBInfo", required = false)
  @Namespace(prefix = "scx")
  private String aliDBInfo;

  /**
   * Boxed Integer, so a missing tag reads as null instead of 0; a non-numeric value fails the
   * read.
   */
  @Element(name = "aliConfiguredTimeout", required = false)
  @Namespace(prefix = "scx")
  private Integer aliConfiguredTimeout;  
  
  
  public String getAliDBInfo() {
    return aliDBInfo;
  }

  public void setAliDBInfo(String aliDBInfo) {
    this.aliDBInfo = aliDBInfo;
  }

  public Integer getAliConfiguredTimeout() {
    return aliConfiguredTimeout;
  }

  public void setAliConfiguredTimeout(Integer aliConfiguredTimeout) {
    this.aliConfiguredTimeout = aliConfiguredTimeout;
  }
}
