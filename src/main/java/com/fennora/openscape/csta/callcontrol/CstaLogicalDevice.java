package com.fennora.openscape.csta.callcontrol;

import com.fennora.openscape.csta.util.CstaDoNotDisturbData;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaForwardingData;
import com.fennora.openscape.csta.util.CstaForwardingType;

import java.util.ArrayList;
import java.util.List;

/**
 * Logical device view of a CstaDevice: forwarding and do-not-disturb services.
 */
public class CstaLogicalDevice {

    // --------------------
    // Instances
    // --------------------
    private CstaDevice device;

    // -------------------
    // Constructor
    // -------------------
    public CstaLogicalDevice(CstaDevice device) {
        // This class keeps no state of its own. Every request goes through device.cstaSystem and
        // is keyed by device.fqnDn.
        this.device = device;
    }

    /**
     * Activates/deactivates a call forward.
     * 
     * @param forwardingType - (in) Forwarding type
     * @param activateForward - (in) Activate forwarding. 'True' activates a call forward, 'False' cancels an active forwarding 
     * @param forwardDN - (in) Destination directory number of the forwarding.
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean SetForwarding(CstaForwardingType forwardingType, boolean activateForward, String forwardDN) throws CstaException {
        // A ring count and ring duration of 0 are passed for forwarding types that don't use them.
        return device.cstaSystem.SetForwarding(device.fqnDn, forwardingType, activateForward, forwardDN, 0, 0);
    }

    /**
     * Activates/deactivates a call forward.
     * 
     * @param forwardingType - (in) Forwarding type
     * @param activateForward - (in) "TRUE" activates a call forward, "FALSE" cancels an active forwarding 
     * @param forwardDN - (in) Destination directory number of the forwarding.
     * @param ringCount - (in) Ring count of forwarding type ForwardNoAnswer
     * @param ringDuration - (in) Elapsed time of ringing before the no answer forwarding is performed.
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean SetForwarding(CstaForwardingType forwardingType, boolean activateForward, String forwardDN, int ringCount, int ringDuration) throws CstaException {
        return device.cstaSystem.SetForwarding(device.fqnDn, forwardingType, activateForward, forwardDN, ringCount, ringDuration);
    }

    /**
     * This request returns the forwarding data of the logical device.
     * @return cstaForwardingDataList
     * @throws CstaException
     */
    public List<CstaForwardingData> GetForwarding() throws CstaException {
        return device.cstaSystem.GetForwarding(device.fqnDn);
    }

    /**
     * Switches do-not-disturb on or off for the logical device.
     * 
     * @param doNotDisturbOn - (in) do not disturb or not
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean SetDoNotDisturb(boolean doNotDisturbOn) throws CstaException {
        // A resume value of -1 is passed when the caller gives none.
        return device.cstaSystem.SetDoNotDisturb(device.fqnDn, doNotDisturbOn, -1);
    }

    /**
     * Switches do-not-disturb on or off for the logical device.
     * 
     * @param doNotDisturbOn - (in) do not disturb or not
     * @param DNDResume - (in) do-not-disturb resume value
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean SetDoNotDisturb(boolean doNotDisturbOn, int DNDResume) throws CstaException {
        return device.cstaSystem.SetDoNotDisturb(device.fqnDn, doNotDisturbOn, DNDResume);
    }

    /**
     * This request returns the do-not-disturb status of the logical device.
     * 
     * @return true if do not disturb on, false otherwise
     * @throws CstaException
     */
    public Boolean GetDoNotDisturb() throws CstaException {
        return device.cstaSystem.GetDoNotDisturb(device.fqnDn);
    }

    /**
     * This request returns the do-not-disturb data of the logical device.
     * 
     * @return the do-not-disturb data
     * @throws CstaException
     */
    public CstaDoNotDisturbData GetDoNotDisturbData() throws CstaException {
        return device.cstaSystem.GetDoNotDisturbData(device.fqnDn);
    }

    /**
     * Returns true if the logical device has DoNotDisturb activated, otherwise false (stored device data).
     * @return true if DND activated, false otherwise
     */
    public boolean getDoNotDisturbStatus() {
        // This returns the value stored on the device and sends no request, so it may lag behind
        // GetDoNotDisturb().
        return device.doNotDisturb;
    }

    /**
     * Returns the do-not-disturb data of the logical device
     * @return the stored do-not-disturb data
     */
    public CstaDoNotDisturbData getDoNotDisturbData() {
        return device.dndData;
    }

    /**
     * Returns the stored forwarding data of the logical device, skipping empty entries.
     * @return List of cstaForwardingData
     */
    public List<CstaForwardingData> getForwardingDataList() {
        // A new list is built each call, so changes to it do not touch the device's list.
        List<CstaForwardingData> fds = new ArrayList<CstaForwardingData>();
        CstaForwardingData forwardingData;
        for (int i = 0; i < device.forwardingDataList.size(); i++) {
            forwardingData = device.forwardingDataList.get(i);
            if (forwardingData != null)
                fds.add(forwardingData);
        }
        return fds;
    }

    /**
     * Returns the forwarding data by type
     * @param forwardingType
     * @return CstaForwardingData
     */
    public CstaForwardingData getForwardingDataByType(CstaForwardingType forwardingType) {
        // The device list is indexed by enum ordinal. It must hold one slot per CstaForwardingType
        // in declaration order, or get() throws IndexOutOfBoundsException. The slot may be null.
        return device.forwardingDataList.get(forwardingType.ordinal());
    }
}
