/*
 * Maps the callControlEvtsList element: eighteen optional string fields, one per call control
 * event type, each read and written through CstaConverter under its field name, with getters,
 * setters and a toList that collects the present values. The non-strict root lets readers skip
 * event tags not listed here. Adding an event type needs a field, its accessors and a matching
 * step in toList, or toList never returns the new value.
 */
package com.fennora.openscape.csta.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root(name = "callControlEvtsList", strict = false)
public class CstaCallControlEvtsList {
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String bridged;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String callCleared;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String conferenced;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String connectionCleared;
  
  /**
   * Fields keep whatever text CstaConverter yields; this class does not validate the value.
   */
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String delivered;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String digitsDialed;
   
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String diverted;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String established;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String failed;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String held;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String networkCapabilitiesChanged;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String networkReached;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String offered;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String originated;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String queued;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String retrieved;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String serviceInitiated;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  private String transferred;

  public String getBridged() {
    return bridged;
  }

  public void setBridged(String bridged) {
    this.bridged = bridged;
  }

  public String getCallCleared() {
    return callCleared;
  }

  public void setCallCleared(String callCleared) {
    this.callCleared = callCleared;
  }

  public String getConferenced() {
    return conferenced;
  }

  public void setConferenced(String conferenced) {
    this.conferenced = conferenced;
  }

  public String getConnectionCleared() {
    return connectionCleared;
  }

  public void setConnectionCleared(String connectionCleared) {
    this.connectionCleared = connectionCleared;
  }

  public String getDelivered() {
    return delivered;
  }

  public void setDelivered(String delivered) {
    this.delivered = delivered;
  }

  public String getDigitsDialed() {
    return digitsDialed;
  }

  public void setDigitsDialed(String digitsDialed) {
    this.digitsDialed = digitsDialed;
  }

  public String getDiverted() {
    return diverted;
  }

  public void setDiverted(String diverted) {
    this.diverted = diverted;
  }

  public String getEstablished() {
    return established;
  }

  public void setEstablished(String established) {
    this.established = established;
  }

  public String getFailed() {
    return failed;
  }

  public void setFailed(String failed) {
    this.failed = failed;
  }

  public String getHeld() {
    return held;
  }

  public void setHeld(String held) {
    this.held = held;
  }

  public String getNetworkCapabilitiesChanged() {
    return networkCapabilitiesChanged;
  }

  public void setNetworkCapabilitiesChanged(String networkCapabilitiesChanged) {
    this.networkCapabilitiesChanged = networkCapabilitiesChanged;
  }

  public String getNetworkReached() {
    return networkReached;
  }

  public void setNetworkReached(String networkReached) {
    this.networkReached = networkReached;
  }

  public String getOffered() {
    return offered;
  }

  public void setOffered(String offered) {
    this.offered = offered;
  }

  public String getOriginated() {
    return originated;
  }

  public void setOriginated(String originated) {
    this.originated = originated;
  }

  public String getQueued() {
    return queued;
  }

  public void setQueued(String queued) {
    this.queued = queued;
  }

  public String getRetrieved() {
    return retrieved;
  }

  public void setRetrieved(String retrieved) {
    this.retrieved = retrieved;
  }

  public String getServiceInitiated() {
    return serviceInitiated;
  }

  public void setServiceInitiated(String serviceInitiated) {
    this.serviceInitiated = serviceInitiated;
  }

  public String getTransferred() {
    return transferred;
  }

  public void setTransferred(String transferred) {
    this.transferred = transferred;
  }
  
  /**
   * Builds a new list on every call, checking the fields in alphabetical order and appending only
   * non-null values, so the list holds zero to eighteen entries and its order never depends on the
   * order of tags in the XML.
   */
  public List<String> toList (){
    List<String> list = new ArrayList<String>();
    
    // The index of each value depends on which earlier fields are set: with delivered, held and
    // transferred set, the list is [delivered, held, transferred], so held sits at index 1, not at
    // a fixed slot.
    if (bridged != null) 
      list.add(bridged);
    
    if (callCleared != null)
      list.add(callCleared);
    
    if (conferenced != null)
      list.add(conferenced);
    
    if (connectionCleared != null)
      list.add(connectionCleared);
    
    // An empty string is not null and is still added, so presence, not content, decides inclusion.
    if (delivered != null)
      list.add(delivered);    
    
    if (digitsDialed != null)
      list.add(digitsDialed);
    
    if (diverted != null)
      list.add(diverted);
    
    if (established != null)
      list.add(established);
    
    if (failed != null)
      list.add(failed);    
    
    if (held != null)
      list.add(held);
    
    // Checked before networkReached, matching the alphabetical order of the names.
    if (networkCapabilitiesChanged != null)
      list.add(networkCapabilitiesChanged);
    
    if (networkReached != null)
      list.add(networkReached);
    
    if (offered != null)
      list.add(offered);
    
    if (originated != null)
      list.add(originated);    
    
    if (queued != null)
      list.add(queued);
    
    if (retrieved != null)
      list.add(retrieved);
    
    if (serviceInitiated != null)
      list.add(serviceInitiated);
    
    // Last check; a value for transferred always ends the list when present.
    if (transferred != null)
      list.add(transferred);        
    
    // Returns an empty list, never null, when no event field is set, so callers can iterate
    // without a null check.
    return list;  
  }  
}
