/*
 * Holds the reply to GetConfigurationData as parsed by Simple XML; it has getters only, so its
 * values come solely from deserialization. strict = false makes the parser skip elements that have
 * no field here, so extra server elements do not break parsing. deskFQN, osmoServiceID, osmoFQN
 * and server are required, and a reply missing any of them fails to parse. Every other element is
 * optional and keeps its Java default (null, false or 0) when absent.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetConfigurationDataResponse", strict = false)
public class CstaGetConfigurationDataResponse {

    @Element(name = "deskFQN")
    private String deskFQN;

    @Element(name = "osmoServiceID")
    private String osmoServiceID;

    @Element(name = "osmoFQN")
    private String osmoFQN;

    @Element(name = "cellDeviceGNF2", required = false)
    private String cellDeviceGNF2;

    @Element(name = "voiceMailDialable", required = false)
    private String voiceMailDialable;

    /**
     * A primitive, so an absent element reads as false and cannot be told apart from an explicit
     * false.
     */
    @Element(name = "messageWaitingOn", required = false)
    private boolean messageWaitingOn;

    @Element(name = "CFDGNF", required = false)
    private String CFDGNF;

    @Element(name = "voiceMailAccessGNF", required = false)
    private String voiceMailAccessGNF;

    @Element(name = "customerServiceEmail", required = false)
    private String customerServiceEmail;

    @Element(name = "mobileServerVersion", required = false)
    private String mobileServerVersion;

    /**
     * Inline list: each entry appears as a repeated sbcTLSList element directly under the
     * response, with no wrapper element. When none is present the field stays null rather than
     * becoming an empty list, so callers must check for null.
     */
    @ElementList(entry = "sbcTLSList", inline = true, required = false)
    private List<CstaSbc> sbcTLSList;

    /**
     * Required nested element; CstaServer's own mapping must also succeed for the whole response
     * to load.
     */
    @Element(name = "server")
    private CstaServer server;

    /**
     * The media, signaling and video QoS elements share the CstaQoSGeneric mapping, and each is
     * null when absent.
     */
    @Element(name = "qoSMedia", required = false)
    private CstaQoSGeneric qoSMedia;

    @Element(name = "qoSSignaling", required = false)
    private CstaQoSGeneric qoSSignaling;

    @Element(name = "enableWMM", required = false)
    private boolean enableWMM;

    @Element(name = "wifiCodecPriorityList", required = false)
    private String wifiCodecPriorityList;

    /**
     * Stored as int, so an absent element leaves 0 and a missing value cannot be told apart from
     * 0. sbcTLSCheck behaves the same way.
     */
    @Element(name = "osvTLSCheck", required = false)
    private int osvTLSCheck;

    @Element(name = "sbcTLSCheck", required = false)
    private int sbcTLSCheck;

    @Element(name = "mediaSecurityModeOsv", required = false)
    private String mediaSecurityModeOsv;

    @Element(name = "mediaSecurityModeSbc", required = false)
    private String mediaSecurityModeSbc;

    @Element(name = "osvVersion", required = false)
    private String osvVersion;

    @Element(name = "qoSVideo", required = false)
    private CstaQoSGeneric qoSVideo;

    @Element(name = "wifiVideoCodecPriorityList", required = false)
    private String wifiVideoCodecPriorityList;

    /**
     * Optional nested feature list; null when the reply carries none.
     */
    @Element(name = "supportedOSMOFeatureList", required = false)
    private  CstaSupportedOSMOFeatureList supportedOSMOFeatureList;

    public String getDeskFQN() {
        return deskFQN;
    }

    public String getOsmoServiceID() {
        return osmoServiceID;
    }

    public String getOsmoFQN() {
        return osmoFQN;
    }

    public String getCellDeviceGNF2() {
        return cellDeviceGNF2;
    }

    public String getVoiceMailDialable() {
        return voiceMailDialable;
    }

    public boolean getMessageWaitingOn() {
        return messageWaitingOn;
    }

    public String getCFDGNF() {
        return CFDGNF;
    }

    public String getVoiceMailAccessGNF() {
        return voiceMailAccessGNF;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public String getMobileServerVersion() {
        return mobileServerVersion;
    }

    public List<CstaSbc> getSbcTLSList() {
        return sbcTLSList;
    }

    public CstaServer getServer() {
        return server;
    }

    public CstaQoSGeneric getQoSMedia() {
        return qoSMedia;
    }

    public CstaQoSGeneric getQoSSignaling() {
        return qoSSignaling;
    }

    public boolean getEnableWMM() {
        return enableWMM;
    }

    public String getWifiCodecPriorityList() {
        return wifiCodecPriorityList;
    }

    public int getOsvTLSCheck() {
        return osvTLSCheck;
    }

    public int getSbcTLSCheck() {
        return sbcTLSCheck;
    }

    public String getMediaSecurityModeOsv() {
        return mediaSecurityModeOsv;
    }

    public String getMediaSecurityModeSbc() {
        return mediaSecurityModeSbc;
    }

    public String getOsvVersion() {
        return osvVersion;
    }

    public CstaQoSGeneric getQoSVideo() {
        return qoSVideo;
    }

    public String getWifiVideoCodecPriorityList() {
        return  wifiVideoCodecPriorityList;
    }

    public CstaSupportedOSMOFeatureList getSupportedOSMOFeatureList() {
        return supportedOSMOFeatureList;
    }
}
