/*
 * Binds the physicalDeviceFeature XML element to eleven optional string properties, one per child
 * element, using Simple XML annotations. The root is not strict, so child elements without a
 * matching field are ignored when reading instead of failing the parse. Each field holds one
 * child's text. An absent child leaves its field null, and a null field is left out when the
 * object is written. The getters and setters only read and store the fields, so no value is
 * checked or converted here.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false makes the reader skip unknown children, so a document carrying extra feature
 * entries still deserializes.
 */
@Root(name = "physicalDeviceFeature", strict = false)
public class CstaPhysicalDeviceFeature {
    
    /**
     * Every field below is optional and typed as String, so the element text is kept exactly as
     * received rather than parsed into a number or flag.
     */
    @Element(name = "buttonInformation", required=false)
    private String buttonInformation;

    @Element(name = "buttonPress", required=false)
    private String buttonPress;

    @Element(name = "displayUpdated", required=false)
    private String displayUpdated;

    @Element(name = "hookswitch", required=false)
    private String hookswitch;

    @Element(name = "lampMode", required=false)
    private String lampMode;

    @Element(name = "messageWaiting", required=false)
    private String messageWaiting;

    @Element(name = "microphoneGain", required=false)
    private String microphoneGain;

    @Element(name = "microphoneMute", required=false)
    private String microphoneMute;

    @Element(name = "ringerStatus", required=false)
    private String ringerStatus;

    @Element(name = "speakerMute", required=false)
    private String speakerMute;

    /**
     * Volume is held as text like the others; a caller needing a number must parse it itself.
     */
    @Element(name = "speakerVolume", required=false)
    private String speakerVolume;
    
    public String getButtonInformation() {
        return buttonInformation;
    }
    
    public void setButtonInformation(String buttonInformation) {
        this.buttonInformation = buttonInformation;
    }
    
    public String getButtonPress() {
        return buttonPress;
    }
    
    public void setButtonPress(String buttonPress) {
        this.buttonPress = buttonPress;
    }
    
    public String getDisplayUpdated() {
        return displayUpdated;
    }
    
    public void setDisplayUpdated(String displayUpdated) {
        this.displayUpdated = displayUpdated;
    }
    
    public String getHookswitch() {
        return hookswitch;
    }
    
    public void setHookswitch(String hookswitch) {
        this.hookswitch = hookswitch;
    }
    
    public String getLampMode() {
        return lampMode;
    }
    
    public void setLampMode(String lampMode) {
        this.lampMode = lampMode;
    }
    
    public String getMessageWaiting() {
        return messageWaiting;
    }
    
    public void setMessageWaiting(String messageWaiting) {
        this.messageWaiting = messageWaiting;
    }
    
    public String getMicrophoneGain() {
        return microphoneGain;
    }
    
    public void setMicrophoneGain(String microphoneGain) {
        this.microphoneGain = microphoneGain;
    }
    
    public String getMicrophoneMute() {
        return microphoneMute;
    }
    
    public void setMicrophoneMute(String microphoneMute) {
        this.microphoneMute = microphoneMute;
    }
    
    public String getRingerStatus() {
        return ringerStatus;
    }
    
    public void setRingerStatus(String ringerStatus) {
        this.ringerStatus = ringerStatus;
    }
    
    public String getSpeakerMute() {
        return speakerMute;
    }
    
    public void setSpeakerMute(String speakerMute) {
        this.speakerMute = speakerMute;
    }
    
    public String getSpeakerVolume() {
        return speakerVolume;
    }
    
    public void setSpeakerVolume(String speakerVolume) {
        this.speakerVolume = speakerVolume;
    }
}
