package com.fennora.openscape.csta.callcontrol;

import com.fennora.openscape.csta.util.CstaFilterEventList;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Keeps the connections of one monitored device, keyed by callID, so each call has at most one
 * entry.
 */
public class CstaMonitor {

    // --------------------
    // Instances
    // --------------------
    // The FQN Device Number
    public String fqnDn;
    // Monitor cross reference id
    public String crossRefId;
    // Monitored connections by callID
    public HashMap<String, CstaConnection> cstaConnections = new HashMap<String, CstaConnection>();
    // Logger
    public static Logger logger = Logger.getLogger(CstaMonitor.class);
    // Monitor filter event list
    public CstaFilterEventList filterEventList;

    // --------------------
    // Constructor
    // --------------------
    public CstaMonitor() {

    }

    public CstaMonitor(String fqnDn) {
        this.fqnDn = fqnDn;
    }

    // --------------------
    // Helper methods
    // --------------------
    /**
     * Updates the connection
     * @param conn
     * @return true when a new connection is added to the list, false when this connection is removed from list or just updated
     */
    public boolean updateConnection(CstaConnection conn) {
        return updateConnection(conn, false);
    }
    /**
     * Updates the connection
     * @param conn
     * @param doNotRemove don't remove from list if its local state is Null
     * @return true when a new connection is added to the list, false when this connection is removed from list or just updated
     */
    public boolean updateConnection(CstaConnection conn, boolean doNotRemove) {
        CstaConnection existConn;
        // An empty callID cannot be used as a key and is rejected. A null callID throws
        // NullPointerException.
        if (conn.callID.length() > 0) {
            if (cstaConnections.containsKey(conn.callID)) {
                existConn = cstaConnections.get(conn.callID);
                // The device ID is replaced only when it names the same fqnDn, so an update for
                // another party keeps the stored one.
                if (conn.deviceID.fqnDn.equals(existConn.deviceID.fqnDn))
                    existConn.deviceID = conn.deviceID;
                // Call fields are merged one by one. A null or empty value in the update keeps the
                // stored value.
                if (existConn.cstaCall != null) {
                    if (conn.cstaCall != null) {
                        if (conn.cstaCall.callingDevice != null)
                            existConn.cstaCall.callingDevice = conn.cstaCall.callingDevice;
                        if (conn.cstaCall.calledDevice != null)
                            existConn.cstaCall.calledDevice = conn.cstaCall.calledDevice;
                        if (conn.cstaCall.activeDevice != null)
                            existConn.cstaCall.activeDevice = conn.cstaCall.activeDevice;
                        if (conn.cstaCall.lastRedirectDevice != null)
                            existConn.cstaCall.lastRedirectDevice = conn.cstaCall.lastRedirectDevice;
                        if (conn.cstaCall.partnerDeviceList != null && conn.cstaCall.partnerDeviceList.size() > 0)
                            existConn.cstaCall.partnerDeviceList = conn.cstaCall.partnerDeviceList;
                        if (conn.cstaCall.associatedCallingDevice != null)
                            existConn.cstaCall.associatedCallingDevice = conn.cstaCall.associatedCallingDevice;
                        if (conn.cstaCall.associatedCalledDevice != null)
                            existConn.cstaCall.associatedCalledDevice = conn.cstaCall.associatedCalledDevice;
                    }
                } else if (conn.cstaCall != null)
                    existConn.cstaCall = conn.cstaCall;
                if (conn.localState != null)
                    existConn.localState = conn.localState;
                if (conn.cause != null)
                    existConn.cause = conn.cause;
                if (conn.servicesPermitted != null)
                    existConn.servicesPermitted = conn.servicesPermitted;
                if (conn.relatedCLD != null)
                    existConn.relatedCLD = conn.relatedCLD;
                // A connection whose merged state is NULL is dropped unless doNotRemove is set.
                if (existConn.localState == CstaLocalConnectionInfo.NULL && !doNotRemove) {
                    cstaConnections.remove(existConn.callID);
                    logger.debug("Connection callID=" + existConn.callID + ";deviceID=" + existConn.deviceID.toString() + ";cause=" + existConn.cause + ";localState=" + existConn.localState
                            + " is removed from the list");
                    existConn = null;
                } else {
                    cstaConnections.put(existConn.callID, existConn);
                    logger.debug("Connection callID=" + existConn.callID + ";deviceID=" + existConn.deviceID.toString() + ";cause=" + existConn.cause + ";localState=" + existConn.localState
                            + " is updated in the list");
                }
            } else if (conn.localState != CstaLocalConnectionInfo.NULL) {
                // A new connection whose device does not contain this monitor's fqnDn is given
                // this monitor's device. This is a substring test, not an equality test.
                if (!conn.deviceID.fqnDn.contains(fqnDn))
                    conn.deviceID = new CstaDeviceID(fqnDn);
                cstaConnections.put(conn.callID, conn);
                logger.debug("Connection callID=" + conn.callID + ";deviceID=" + conn.deviceID.toString() + ";cause=" + conn.cause + ";localState=" + conn.localState + " is added to the list");
                return true;
            }
        } else
            logger.error("Invalid Connection!");
        return false;
    }

    /**
     * Gets the collection of connections
     * @return collection of connections
     */
    public Collection<CstaConnection> getConnectionCollection() {
        return cstaConnections.values();
    }

    /**
     * Gets the array of connections
     * @return array of connections
     */
    public CstaConnection[] getConnectionArray() {
        // Returns a snapshot array, while getConnectionCollection() returns a live view of the
        // map.
        return cstaConnections.values().toArray(new CstaConnection[0]);
    }

    /**
     * Gets the associated connection from callID
     * @param callID
     * @return the connection, or null if none
     */
    public CstaConnection getConnectionByCallID(String callID) {
        return cstaConnections.get(callID);
    }
}
