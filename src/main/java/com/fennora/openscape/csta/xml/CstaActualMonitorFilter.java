/*
 * Turns a monitor filter read from CSTA XML into a flat list of filter events. Simple XML fills
 * seven optional nested groups (call control, call-associated, media attachment, physical and
 * logical device features, maintenance, voice), and each group exposes string flags.
 * getActualMonitorFilterList reads every group, using a fresh instance when one is missing. It
 * adds one CstaFilterEvent constant for each flag whose text is exactly "true". The class keeps no
 * other state, so the list reflects whatever the fields hold at the moment of the call.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaFilterEvent;
import com.fennora.openscape.csta.util.CstaFilterEventList;

import org.simpleframework.xml.Element;

public class CstaActualMonitorFilter {
    /**
     * Optional nested element: when <callControl> is absent, Simple leaves this field null instead
     * of failing. The same holds for every group below.
     */
    @Element(name = "callControl",required=false)
    private CstaCallControl callControl;
    
    /**
     * Read first by getActualMonitorFilterList even though it is declared second, so its events
     * head the list.
     */
    @Element(name = "callAssociated",required=false)
    private CstaCallAssociated callAssociated;

    /**
     * Source of the media attached and detached flags.
     */
    @Element(name = "mediaAttachment",required=false)
    private CstaMediaAttachment mediaAttachment;

    /**
     * Source of the button, display, hookswitch, lamp, message waiting, microphone, ringer and
     * speaker flags.
     */
    @Element(name = "physicalDeviceFeature",required=false)
    private CstaPhysicalDeviceFeature physicalDeviceFeature;

    /**
     * Source of the agent state, auto answer, callback, caller ID, do-not-disturb, forwarding and
     * routeing mode flags.
     */
    @Element(name = "logicalDeviceFeature",required=false)
    private CstaLogicalDeviceFeature logicalDeviceFeature;

    /**
     * Source of the four service state flags: back in service, capability changed, out of service
     * and partially in service.
     */
    @Element(name = "maintenance",required=false)
    private CstaMaintenance maintenance;

    /**
     * Read last, so its flags make up the tail of the event list.
     */
    @Element(name = "voice",required=false)
    private CstaVoice voice;

    /**
     * Returns the field as stored, so it is null when the message had no callControl element.
     * getActualMonitorFilterList never replaces it.
     */
    public CstaCallControl getCallControl() {
        return callControl;
    }

    /**
     * Passing null makes the next getActualMonitorFilterList call treat the group as absent and
     * use a new instance in its place.
     */
    public void setCallControl(CstaCallControl callControl) {
        this.callControl = callControl;
    }    

    public CstaCallAssociated getCallAssociated() {
        return callAssociated;
    }

    /**
     * Changes here show up only in lists built after the call; a list returned earlier is not
     * rebuilt.
     */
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
     * Replacing voice does not alter a list already returned; call getActualMonitorFilterList
     * again to see the new flags.
     */
    public void setVoice(CstaVoice voice) {
        this.voice = voice;
    }
    
    /**
     * Builds the list by checking the groups in a fixed order: call-associated, call control,
     * media attachment, physical device, logical device, maintenance, voice. Inside a group the
     * flags are tested one after another, and each one read as "true" adds exactly one event
     * constant. The list order therefore follows the order of these checks, not the order of
     * elements in the XML. The method reads the fields but never writes them.
     */
    public CstaFilterEventList getActualMonitorFilterList()
    {
        // A new list is made on each call, so results from separate calls are separate objects.
        CstaFilterEventList actualFilter = new CstaFilterEventList();
        // Shared scratch variable: each condition assigns a getter's result to it and tests it in
        // the same expression, so nothing from one check carries into the next.
        String value;
        // A group missing from the message reads as an empty one, which filters nothing.
        CstaCallAssociated callAssociated = getCallAssociated() == null ? new CstaCallAssociated() : getCallAssociated();
        // These locals shadow the fields of the same names. From here on the bare names refer to
        // the possibly replaced instances, while the fields themselves stay null.
        CstaCallControl callControl = getCallControl() == null ? new CstaCallControl() : getCallControl();
        CstaMediaAttachment mediaAttachment = getMediaAttachment() == null ? new CstaMediaAttachment() : getMediaAttachment();
        CstaPhysicalDeviceFeature physicalDeviceFeature = getPhysicalDeviceFeature() == null ? new CstaPhysicalDeviceFeature() : getPhysicalDeviceFeature();
        CstaLogicalDeviceFeature logicalDeviceFeature = getLogicalDeviceFeature() == null ? new CstaLogicalDeviceFeature() : getLogicalDeviceFeature();
        CstaMaintenance maintenance = getMaintenance() == null ? new CstaMaintenance() : getMaintenance();
        // Each replacement is only local, so a later getVoice still returns null.
        CstaVoice voice = getVoice() == null ? new CstaVoice() : getVoice();
        
        
        
        // The null test runs first, so equals is never called on null, and the comparison is exact
        // and case-sensitive. For callInformation, the text "true" adds CALL_INFORMATION, while
        // "True", "1", " true" or "false" add nothing.
        if(((value = callAssociated.getCallInformation()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CALL_INFORMATION);
        }
        
        if(((value = callAssociated.getCharging()) != null) && value.equals("true"))
        {
            // A group can add several events: with both callInformation and charging set to
            // "true", the list so far holds CALL_INFORMATION then CHARGING.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CHARGING);
        }
        
        if(((value = callAssociated.getDigitsGenerated()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DIGITS_GENERATED);
        }

        if(((value = callAssociated.getServiceCompletionFailure()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SERVICE_COMPLETION_FAILURE);
        }
        
        if(((value = callAssociated.getTelephonyTonesGenerated()) != null) && value.equals("true"))
        {
            // Last of the five call-associated checks; the call control flags follow.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_TELEPHONY_TONES_GENERATED);
        }
        
        // CallControl
        if(((value = callControl.getBridged()) != null) && value.equals("true"))
        {
            // Call control can add up to eighteen events, checked in the order below.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_BRIDGED);
        }        
        if(((value = callControl.getCallCleared()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CALL_CLEARED);
        }        
        
        if(((value = callControl.getConferenced()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CONFERENCED);
        }
        
        if(((value = callControl.getConnectionCleared()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CONNECTION_CLEARED);
        }
        
        if(((value = callControl.getDelivered()) != null) && value.equals("true"))
        {
            // Worked case: with delivered "true", established "false" and every other flag unset,
            // this group yields only DELIVERED. ESTABLISHED is skipped because "false" fails the
            // equals test.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DELIVERED);
        }
        
        if(((value = callControl.getDigitsDialed()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DIGITS_DIALED);
        }
        
        if(((value = callControl.getDiverted()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DIVERTED);
        }
        
        if(((value = callControl.getEstablished()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_ESTABLISHED);
        }
        
        if(((value = callControl.getFailed()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_FAILED);
        }
        
        if(((value = callControl.getHeld()) != null) && value.equals("true"))
        {
            // Held and retrieved are independent checks, so both can appear in one list when both
            // flags read "true"; HELD comes first.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_HELD);
        }
        
        if(((value = callControl.getNetworkCapabilitiesChanged()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_NETWORK_CAPABILITIES_CHANGED);
        }
        
        if(((value = callControl.getNetworkReached()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_NETWORK_REACHED);
        }
        
        if(((value = callControl.getOffered()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_OFFERED);
        }
        
        if(((value = callControl.getOriginated()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_ORIGINATED);
        }
        
        if(((value = callControl.getQueued()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_QUEUED);
        }
        
        if(((value = callControl.getRetrieved()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_RETRIEVED);
        }
        
        if(((value = callControl.getServiceInitiated()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SERVICE_INITIATED);
        }
        
        if(((value = callControl.getTransferred()) != null) && value.equals("true"))
        {
            // Ends the call control checks; if all eighteen flags were "true", this group alone
            // added eighteen events.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_TRANSFERRED);
        }        
        
        // MediaAttachment
        
        if(((value = mediaAttachment.getMediaAttached()) != null) && value.equals("true"))
        {
            // Media attachment has two flags, attached and detached, and neither excludes the
            // other here.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_MEDIA_ATTACHED);
        }
        
        if(((value = mediaAttachment.getMediaDetached()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_MEDIA_DETACHED);
        }
        
        // PhysicalDeviceFeature
        
        if(((value = physicalDeviceFeature.getButtonInformation()) != null) && value.equals("true"))
        {
            // The physical device feature checks start here: eleven of them, from
            // buttonInformation through speakerVolume.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_BUTTON_INFORMATION);
        }
        
        if(((value = physicalDeviceFeature.getButtonPress()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_BUTTON_PRESS);
        }
        
        if(((value = physicalDeviceFeature.getDisplayUpdated()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DISPLAY_UPDATED);
        }

        if(((value = physicalDeviceFeature.getHookswitch()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_HOOKSWITCH);
        }

        if(((value = physicalDeviceFeature.getLampMode()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_LAMP_MODE);
        }
        
        if(((value = physicalDeviceFeature.getMessageWaiting()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_MESSAGE_WAITING);
        }
        
        if(((value = physicalDeviceFeature.getMicrophoneGain()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_MICROPHONE_GAIN);
        }
        
        if(((value = physicalDeviceFeature.getMicrophoneMute()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_MICROPHONE_MUTE);
        }
        
        if(((value = physicalDeviceFeature.getRingerStatus()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_RINGER_STATUS);
        }
        
        if(((value = physicalDeviceFeature.getSpeakerMute()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SPEAKER_MUTE);
        }
        
        if(((value = physicalDeviceFeature.getSpeakerVolume()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SPEAKER_VOLUME);
        }

         // LogicalDeviceFeature
        
        if(((value = logicalDeviceFeature.getAgentBusy()) != null) && value.equals("true"))
        {
            // The logical device feature checks start here: fourteen of them, ending with
            // routeingMode.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AGENT_BUSY);
        }
        
        if(((value = logicalDeviceFeature.getAgentLoggedOn()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AGENT_LOGGED_ON);
        }
        
        if(((value = logicalDeviceFeature.getAgentLoggedOff()) != null) && value.equals("true"))
        {
            // Logged on and logged off are tested separately, so a message marking both adds both
            // events, with LOGGED_ON first.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AGENT_LOGGED_OFF);
        }

        if(((value = logicalDeviceFeature.getAgentNotReady()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AGENT_NOT_READY);
        }

        if(((value = logicalDeviceFeature.getAgentReady()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AGENT_READY);
        }
        
        if(((value = logicalDeviceFeature.getAgentWorkingAfterCall()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AGENT_WORKING_AFTER_CALL);
        }
        
        if(((value = logicalDeviceFeature.getAutoAnswer()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AUTO_ANSWER);
        }
        
        if(((value = logicalDeviceFeature.getAutoWorkMode()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_AUTO_WORK_MODE);
        }
        
        if(((value = logicalDeviceFeature.getCallBack()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CALLBACK);
        }
        
        if(((value = logicalDeviceFeature.getCallBackMessage()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CALL_BACK_MESSAGE);
        }
        
        if(((value = logicalDeviceFeature.getCallerIDStatus()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_CALLER_ID_STATUS);
        }

        if(((value = logicalDeviceFeature.getDoNotDisturb()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DO_NOT_DISTURB);
        }
        
        if(((value = logicalDeviceFeature.getForwarding()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_FORWARDING);
        }
 
        if(((value = logicalDeviceFeature.getRouteingMode()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_ROUTEING_MODE);
        }
        
        // Maintenance

        if(((value = maintenance.getBackInService()) != null) && value.equals("true"))
        {
            // A maintenance group with only backInService set to "true" adds BACK_IN_SERVICE here
            // and nothing for the other three flags.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_BACK_IN_SERVICE);
        }
        
        if(((value = maintenance.getDeviceCapabilityChanged()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DEVICE_CAPABILITY_CHANGED);
        }

        if(((value = maintenance.getOutOfService()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_OUT_OF_SERVICE);
        }

        if(((value = maintenance.getPartiallyInService()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_PARTIALLY_IN_SERVICE);
        }

        // Voice
        
        if(((value = voice.getBookmarkReached()) != null) && value.equals("true"))
        {
            // Voice has eighteen checks, as many as call control, and runs last.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_BOOKMARK_REACHED);
        }

        if(((value = voice.getCompleted()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_COMPLETED);
        }
        
        if(((value = voice.getDtmfDetected()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DTMF_DETECTED);
        }
        
        if(((value = voice.getEmptied()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_EMPTIED);
        }
        
        if(((value = voice.getInterruptionDetected()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_INTERRUPTION_DETECTED);
        }
        
        if(((value = voice.getNotRecognized()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_NOT_RECOGNIZED);
        }
        
        if(((value = voice.getPlay()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_PLAY);
        }
        
        if(((value = voice.getRecognized()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_RECOGNIZED);
        }
        
        if(((value = voice.getRecord()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_RECORD);
        }
        
        if(((value = voice.getReview()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_REVIEW);
        }
        
        if(((value = voice.getStarted()) != null) && value.equals("true"))
        {
            // started is checked before silenceTimeoutExpired and speechDetected, so STARTED
            // precedes them when several are set.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_STARTED);
        }
        
        if(((value = voice.getSilenceTimeoutExpired()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SILENCE_TIMEOUT_EXPIRED);
        }
        
        if(((value = voice.getSpeechDetected()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SPEECH_DETECTED);
        }
        
        if(((value = voice.getStop()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_STOP);
        }

        if(((value = voice.getSuspendPlay()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SUSPEND_PLAY);
        }

        if(((value = voice.getSuspendRecord()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_SUSPEND_RECORD);
        }

        if(((value = voice.getVoiceAttributesChanged()) != null) && value.equals("true"))
        {
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_VOICE_ATTRIBUTES_CHANGED);
        }

        if(((value = voice.getVoiceErrorOccurred()) != null) && value.equals("true"))
        {
            // Final check, so VOICE_ERROR_OCCURRED, when set, is added after every other event.
            actualFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_VOICE_ERROR_OCCURRED);
        }
        
        // When no flag reads exactly "true", no add runs and the list is returned as it was
        // constructed.
        return actualFilter;
    }
}
