/*
 * Holds four required string elements, each named after its field because the annotations give no
 * name. The only constructor takes all four values in field order, and the setters replace them
 * one at a time.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaRequestTypes {

    /**
     * No name is given, so the element name is the field name, systemStatus; renaming the field
     * renames the XML element too.
     */
    @Element
    private String systemStatus;

    @Element
    private String requestSystemStatus;

    @Element
    private String switchingFunctionCapsChanged;

    @Element
    private String switchingFunctionDevicesChanged;

    /**
     * There is no no-argument constructor, so every instance is built from these four values; any
     * of them left null makes writing fail because each element is required.
     */
    public CstaRequestTypes(String systemStatus, String requestSystemStatus,
                            String switchingFunctionCapsChanged, String switchingFunctionDevicesChanged) {
        this.systemStatus = systemStatus;
        this.requestSystemStatus = requestSystemStatus;
        this.switchingFunctionCapsChanged = switchingFunctionCapsChanged;
        this.switchingFunctionDevicesChanged = switchingFunctionDevicesChanged;
    }

    public String getSystemStatus() {
        return systemStatus;
    }

    public void setSystemStatus(String systemStatus) {
        this.systemStatus = systemStatus;
    }

    public String getRequestSystemStatus() {
        return requestSystemStatus;
    }

    public void setRequestSystemStatus(String requestSystemStatus) {
        this.requestSystemStatus = requestSystemStatus;
    }

    public String getSwitchingFunctionCapsChanged() {
        return switchingFunctionCapsChanged;
    }

    public void setSwitchingFunctionCapsChanged(String switchingFunctionCapsChanged) {
        this.switchingFunctionCapsChanged = switchingFunctionCapsChanged;
    }

    public String getSwitchingFunctionDevicesChanged() {
        return switchingFunctionDevicesChanged;
    }

    public void setSwitchingFunctionDevicesChanged(String switchingFunctionDevicesChanged) {
        this.switchingFunctionDevicesChanged = switchingFunctionDevicesChanged;
    }
}
