/*
 * Collects the repeated callMediaInfo and deviceMediaInfo entries of a media service info list
 * into two typed lists.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CstaMediaServiceInfoList {
    
    /**
     * inline = true means the entries appear directly as repeated callMediaInfo children, with no
     * wrapper element around them; deviceMediaInfo below works the same way.
     */
    @ElementList(required = false, entry = "callMediaInfo", inline = true)
    private List<CstaCallMediaInfo> callMediaInfo;
    
    @ElementList(required = false, entry = "deviceMediaInfo", inline = true)
    private List<CstaDeviceMediaInfo> deviceMediaInfo;
    
    
    /**
     * @return the callMediaInfo
     */
    public List<CstaCallMediaInfo> getCallMediaInfo() {
      // Returns the stored list itself, and null rather than an empty list when no entry was read.
      return callMediaInfo;
    }
    /**
     * @param callMediaInfo the callMediaInfo to set
     */
    public void setCallMediaInfo(List<CstaCallMediaInfo> callMediaInfo) {
      this.callMediaInfo = callMediaInfo;
    }
    /**
     * @return the deviceMediaInfo
     */
    public List<CstaDeviceMediaInfo> getDeviceMediaInfo() {
      return deviceMediaInfo;
    }
    /**
     * @param deviceMediaInfo the deviceMediaInfo to set
     */
    public void setDeviceMediaInfo(List<CstaDeviceMediaInfo> deviceMediaInfo) {
      this.deviceMediaInfo = deviceMediaInfo;
    }  
    
    
    
}
