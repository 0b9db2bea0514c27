/*
 * Request body for the CSTA GetConfigurationData service, which Simple XML serializes as a
 * GetConfigurationData element after the caller fills it through the setters. Only ons is
 * required, and the four cell and device fields are left out of the XML while they are null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetConfigurationData")
public class CstaGetConfigurationData {

    /**
     * Required, so serializing while ons is still null fails rather than writing an empty element.
     */
    @Element(name = "ons")
    private String ons;

    /**
     * Optional fields like this one are skipped when null instead of being written empty.
     */
    @Element(name = "cellDeviceGNF", required = false)
    private String cellDeviceGNF;

    @Element(name = "cellCarrier", required = false)
    private String cellCarrier;

    @Element(name = "deviceModel", required = false)
    private String deviceModel;

    @Element(name = "deviceOS", required = false)
    private String deviceOS;

    public String getOns() {
        return ons;
    }

    public void setOns(String ons) {
        this.ons = ons;
    }

    public String getCellDeviceGNF() {
        return cellDeviceGNF;
    }

    public void setCellDeviceGNF(String cellDeviceGNF) {
        this.cellDeviceGNF = cellDeviceGNF;
    }

    public String getCellCarrier() {
        return cellCarrier;
    }

    public void setCellCarrier(String cellCarrier) {
        this.cellCarrier = cellCarrier;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }
}
