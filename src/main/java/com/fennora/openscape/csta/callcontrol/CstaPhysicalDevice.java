package com.fennora.openscape.csta.callcontrol;

import com.fennora.openscape.csta.util.CstaException;

/**
 * Physical device view of a CstaDevice: message waiting indication services.
 */
public class CstaPhysicalDevice {

    // ------------------------------
    // Instances
    // ------------------------------
    private CstaDevice device;

    // ------------------------------
    // Constructor
    // ------------------------------
    public CstaPhysicalDevice(CstaDevice device) {
        this.device = device;
    }

    /**
     * This request controls message waiting indication for the physical device.
     * @param messageWaitingOn
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean SetMessageWaitingIndicator(boolean messageWaitingOn) throws CstaException {
        // A message count of 0 is passed when the caller gives none.
        return device.cstaSystem.SetMessageWaitingIndicator(device.fqnDn, messageWaitingOn, 0);
    }

    /**
     * This request controls message waiting indication for the physical device.
     * @param messageWaitingOn
     * @param numberOfWaitingMessages
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean SetMessageWaitingIndicator(boolean messageWaitingOn, int numberOfWaitingMessages) throws CstaException {
        return device.cstaSystem.SetMessageWaitingIndicator(device.fqnDn, messageWaitingOn, numberOfWaitingMessages);
    }

    /**
     * This request checks if the message waiting indication for the physical device is on or off.
     * @return the message waiting indication status of the physical device
     */
    public Boolean GetMessageWaitingIndicator() throws CstaException {
        return device.cstaSystem.GetMessageWaitingIndicator(device.fqnDn);
    }

    /**
     * Returns whether the message waiting indication for the physical device is on or off (stored device data).
     * @return message waiting indication is on or off
     */
    public boolean getMessageWaitingIndicatorStatus() {
        // Stored device state only. No request is sent to the system.
        return device.messageWaitingOn;
    }
}
