/*
 * Maps the callAssociatedEvtsList element: five optional string fields, one per event type, each
 * read and written through CstaConverter, and toList gathers the present ones into a list. Element
 * names default to the field names. The non-strict root lets unknown event tags pass on read.
 */
package com.fennora.openscape.csta.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root(name = "callAssociatedEvtsList", strict = false)
public class CstaCallAssociatedEvtsList {
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String callInformation;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String charging;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String digitsGenerated;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String serviceCompletionFailure;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String telephonyTonesGenerated;

  public String getCallInformation() {
    return callInformation;
  }

  public void setCallInformation(String callInformation) {
    this.callInformation = callInformation;
  }

  public String getCharging() {
    return charging;
  }

  public void setCharging(String charging) {
    this.charging = charging;
  }

  public String getDigitsGenerated() {
    return digitsGenerated;
  }

  public void setDigitsGenerated(String digitsGenerated) {
    this.digitsGenerated = digitsGenerated;
  }

  public String getServiceCompletionFailure() {
    return serviceCompletionFailure;
  }

  public void setServiceCompletionFailure(String serviceCompletionFailure) {
    this.serviceCompletionFailure = serviceCompletionFailure;
  }

  public String getTelephonyTonesGenerated() {
    return telephonyTonesGenerated;
  }

  public void setTelephonyTonesGenerated(String telephonyTonesGenerated) {
    this.telephonyTonesGenerated = telephonyTonesGenerated;
  }
  
  /**
   * Builds a fresh list each call in fixed field order, skipping nulls; with only charging and
   * digitsGenerated set the result is [charging, digitsGenerated], and with none set it is empty,
   * not null.
   */
  public List<String> toList (){
    List<String> list = new ArrayList<String>();
    
    if (callInformation != null)
      list.add(callInformation);
    
    if (charging != null)
      list.add(charging);
    
    if (digitsGenerated != null)
      list.add(digitsGenerated);
    
    if (serviceCompletionFailure != null)
      list.add(serviceCompletionFailure);    
    
    if (telephonyTonesGenerated != null)
      list.add(telephonyTonesGenerated);
        
    return list;
  }
}
