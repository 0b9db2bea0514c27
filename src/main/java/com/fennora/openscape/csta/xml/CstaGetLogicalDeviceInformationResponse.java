/*
 * Holds the GetLogicalDeviceInformation reply, which Simple XML fills from the device's capability
 * description. Every element is optional, so any accessor may return null. The root keeps the
 * default strict parsing, so an element in the reply that matches no field here makes
 * deserialization fail, and supporting a new element means adding a field for it. Scalar
 * capability values such as hasPhysicalElement and maxDevicesInConf are kept as raw strings and
 * are not converted to booleans or numbers.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetLogicalDeviceInformationResponse")
public class CstaGetLogicalDeviceInformationResponse {

    @Element(name = "deviceCategory", required = false)
    private String deviceCategory;

    /**
     * Nested group attributes; CstaGroupDeviceAttributes keeps only hunt and ignores its other
     * children.
     */
    @Element(name = "groupDeviceAttributes", required = false)
    private CstaGroupDeviceAttributes groupDeviceAttributes;

    /**
     * Like the other scalar flags, this holds the literal element text rather than a boolean.
     */
    @Element(name = "hasPhysicalElement", required = false)
    private String hasPhysicalElement;

    @Element(name = "acdModels", required = false)
    private CstaAcdModels acdModels;

    @Element(name = "appearanceAddressable", required = false)
    private String appearanceAddressable;

    @Element(name = "appearanceType", required = false)
    private String appearanceType;

    /**
     * Appearance list read through CstaAppearanceList; null when the element is absent.
     */
    @Element(name = "appearanceList", required = false)
    private CstaAppearanceList appearanceList;

    @Element(name = "associatedGroupList", required = false)
    private CstaAssociatedGroupList associatedGroupList;

    @Element(name = "mediaClassSupport", required = false)
    private String mediaClassSupport;

    /**
     * Describes the supported services, which CstaLogDevServList splits into call control, call
     * associated and logical groups.
     */
    @Element(name = "logDevServList", required = false)
    private CstaLogDevServList logDevServList;

    /**
     * Event counterpart of logDevServList, which CstaLogDevEvtsList splits into call control, call
     * associated and logical event groups.
     */
    @Element(name = "logDevEvtsList", required = false)
    private CstaLogDevEvtsList logDevEvtsList;

    /**
     * The deviceMaintEvtsList element is mapped through the CstaMaintenance type.
     */
    @Element(name = "deviceMaintEvtsList", required = false)
    private CstaMaintenance deviceMaintEvtsList;

    /**
     * Kept as text, so a caller that needs a number must parse it and handle a null or non-numeric
     * value.
     */
    @Element(name = "maxDevicesInConf", required = false)
    private String maxDevicesInConf;

    @Element(name = "transAndConfSetup", required = false)
    private CstaTransAndConfSetup transAndConfSetup;

    /**
     * Extensions block, mapped by the same CstaExtensions type that other replies in this package
     * use.
     */
    @Element(name = "extensions", required = false)
    private CstaExtensions extensions;

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public CstaGroupDeviceAttributes getGroupDeviceAttributes() {
        return groupDeviceAttributes;
    }

    public void setGroupDeviceAttributes(CstaGroupDeviceAttributes groupDeviceAttributes) {
        this.groupDeviceAttributes = groupDeviceAttributes;
    }

    public String getHasPhysicalElement() {
        return hasPhysicalElement;
    }

    public void setHasPhysicalElement(String hasPhysicalElement) {
        this.hasPhysicalElement = hasPhysicalElement;
    }

    public CstaAcdModels getAcdModels() {
        return acdModels;
    }

    public void setAcdModels(CstaAcdModels acdModels) {
        this.acdModels = acdModels;
    }

    public String getAppearanceAddressable() {
        return appearanceAddressable;
    }

    public void setAppearanceAddressable(String appearanceAddressable) {
        this.appearanceAddressable = appearanceAddressable;
    }

    public String getAppearanceType() {
        return appearanceType;
    }

    public void setAppearanceType(String appearanceType) {
        this.appearanceType = appearanceType;
    }

    public CstaAppearanceList getAppearanceList() {
        return appearanceList;
    }

    public void setAppearanceList(CstaAppearanceList appearanceList) {
        this.appearanceList = appearanceList;
    }

    public CstaAssociatedGroupList getAssociatedGroupList() {
        return associatedGroupList;
    }

    public void setAssociatedGroupList(CstaAssociatedGroupList associatedGroupList) {
        this.associatedGroupList = associatedGroupList;
    }

    public String getMediaClassSupport() {
        return mediaClassSupport;
    }

    public void setMediaClassSupport(String mediaClassSupport) {
        this.mediaClassSupport = mediaClassSupport;
    }

    public String getMaxDevicesInConf() {
        return maxDevicesInConf;
    }

    public void setMaxDevicesInConf(String maxDevicesInConf) {
        this.maxDevicesInConf = maxDevicesInConf;
    }

    public CstaTransAndConfSetup getTransAndConfSetup() {
        return transAndConfSetup;
    }

    public void setTransAndConfSetup(CstaTransAndConfSetup transAndConfSetup) {
        this.transAndConfSetup = transAndConfSetup;
    }

    public CstaExtensions getExtensions() {
        return extensions;
    }

    public void setExtensions(CstaExtensions extensions) {
        this.extensions = extensions;
    }

}
