package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Maps the maintenance element; unknown children are skipped because strict is false.
 */
@Root(name = "maintenance", strict = false)
public class CstaMaintenance {
    
    /**
     * All four are optional String elements and stay null when absent, so a non-null value is the
     * only sign that the element was present.
     */
    @Element(required = false, name = "backInService")
    private String backInService;
    @Element(required = false, name = "deviceCapabilityChanged")
    private String deviceCapabilityChanged;
    @Element(required = false, name = "outOfService")
    private String outOfService;
    @Element(required = false, name = "partiallyInService")
    private String partiallyInService;
  
    
    /**
     * @return the backInService
     */
    public String getBackInService() {
      return backInService;
    }
    /**
     * @param backInService the backInService to set
     */
    public void setBackInService(String backInService) {
      this.backInService = backInService;
    }
    /**
     * @return the deviceCapabilityChanged
     */
    public String getDeviceCapabilityChanged() {
      return deviceCapabilityChanged;
    }
    /**
     * @param deviceCapabilityChanged the deviceCapabilityChanged to set
     */
    public void setDeviceCapabilityChanged(String deviceCapabilityChanged) {
      this.deviceCapabilityChanged = deviceCapabilityChanged;
    }
    /**
     * @return the outOfService
     */
    public String getOutOfService() {
      return outOfService;
    }
    /**
     * @param outOfService the outOfService to set
     */
    public void setOutOfService(String outOfService) {
      this.outOfService = outOfService;
    } 
    /**
     * @return the partiallyInService
     */
    public String getPartiallyInService() {
      return partiallyInService;
    }
    /**
     * @param partiallyInService the partiallyInService to set
     */
    public void setPartiallyInService(String partiallyInService) {
      this.partiallyInService = partiallyInService;
    }

    
    
}
