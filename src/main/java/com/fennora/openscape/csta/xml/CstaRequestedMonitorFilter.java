/*
 * Groups seven optional filter sections, each bound to its own type. A section left null is
 * omitted when the filter is written, and a section absent on reading stays null. The accessors
 * only store and return references, so building a filter means setting just the sections to send.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaRequestedMonitorFilter {

    /**
     * The element is named callControl, as in ECMA-323; the XML name is what binds.
     */
    @Element(name = "callControl", required = false)
    private CstaCallControl callControl;

    /**
     * The six sections after callControl follow the same pattern: optional, null when absent, and
     * matched by the annotation name.
     */
    @Element(name = "callAssociated", required = false)
    private CstaCallAssociated callAssociated;

    @Element(name = "mediaAttachment", required = false)
    private CstaMediaAttachment mediaAttachment;

    /**
     * CstaPhysicalDeviceFeature holds each of its entries as a string element, so this section
     * carries text values rather than booleans.
     */
    @Element(name = "physicalDeviceFeature", required = false)
    private CstaPhysicalDeviceFeature physicalDeviceFeature;

    @Element(name = "logicalDeviceFeature", required = false)
    private CstaLogicalDeviceFeature logicalDeviceFeature;

    @Element(name = "maintenance", required = false)
    private CstaMaintenance maintenance;

    @Element(name = "voice", required = false)
    private CstaVoice voice;

    public CstaCallControl getCallControl() {
        return callControl;
    }

    public void setCallControl(CstaCallControl callControl) {
        this.callControl = callControl;
    }

    public CstaCallAssociated getCallAssociated() {
        return callAssociated;
    }

    public void setCallAssociated(CstaCallAssociated callAssociated) {
        this.callAssociated = callAssociated;
    }

    public CstaMediaAttachment getMediaAttachment() {
        return mediaAttachment;
    }

    public void setMediaAttachment(CstaMediaAttachment mediaAttachment) {
        this.mediaAttachment = mediaAttachment;
    }

    public CstaPhysicalDeviceFeature getPhysicalDeviceFeature() {
        return physicalDeviceFeature;
    }

    public void setPhysicalDeviceFeature(CstaPhysicalDeviceFeature physicalDeviceFeature) {
        this.physicalDeviceFeature = physicalDeviceFeature;
    }

    public CstaLogicalDeviceFeature getLogicalDeviceFeature() {
        return logicalDeviceFeature;
    }

    public void setLogicalDeviceFeature(CstaLogicalDeviceFeature logicalDeviceFeature) {
        this.logicalDeviceFeature = logicalDeviceFeature;
    }

    public CstaMaintenance getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(CstaMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    public CstaVoice getVoice() {
        return voice;
    }

    /**
     * Passing null removes the voice section from the written output.
     */
    public void setVoice(CstaVoice voice) {
        this.voice = voice;
    }
}
