/*
 * Maps the callAssociatedServList element: three optional string fields for service types, each
 * converted through CstaConverter, with toList returning the present values. Its root is strict by
 * default, so an unmapped child element fails the read.
 */
package com.fennora.openscape.csta.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root(name = "callAssociatedServList")
public class CstaCallAssociatedServList {
  
  /**
   * The element name is taken from the field name, since none is given.
   */
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String generateDigits;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String changeConnectionInformation;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String associateData;
  
  public String getGenerateDigits() {
    return generateDigits;
  }
  
  public void setGenerateDigits(String generateDigits) {
    this.generateDigits = generateDigits;
  }

  public String getChangeConnectionInformation() {
    return changeConnectionInformation;
  }

  public void setChangeConnectionInformation(String changeConnectionInformation) {
    this.changeConnectionInformation = changeConnectionInformation;
  }

  public String getAssociateData() {
    return associateData;
  }

  public void setAssociateData(String associateData) {
    this.associateData = associateData;
  }
  
  /**
   * Order is generateDigits, changeConnectionInformation, associateData, skipping nulls; for
   * example, only associateData set gives a one-item list, and none set gives an empty list.
   */
  public List<String> toList(){

    List<String> list = new ArrayList<String>();  
    
    if (generateDigits != null)
      list.add(generateDigits);    
    
    if (changeConnectionInformation != null)
      list.add(changeConnectionInformation); 
    
    if (associateData != null)
      list.add(associateData);
    
    return list;
  }
}
