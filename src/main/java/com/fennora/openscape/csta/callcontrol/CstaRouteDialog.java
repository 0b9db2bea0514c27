package com.fennora.openscape.csta.callcontrol;

import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaReRouteReason;
import com.fennora.openscape.csta.util.CstaRouteEndReason;

public class CstaRouteDialog {

    // -----------------------
    // Instances
    // -----------------------
    // The routeRegisterReqID
    public String routeRegisterReqID;
    // The crossRefIdentifier
    public String crossRefIdentifier;
    // The current route
    public CstaDeviceIdentifier currentRoute;
    // The calling device
    public CstaDeviceIdentifier callingDevice;
    // The routing device
    public CstaDeviceIdentifier routingDevice;
    // The route register reRoute reason
    public CstaReRouteReason reRouteReason = CstaReRouteReason.NULL;
    // The route register end reason
    public CstaRouteEndReason routeEndReason = CstaRouteEndReason.NULL;
    // The route register error value
    public String errorValue = "";
    // CstaSystem
    private CstaSystem cstaSystem;

    // -----------------------
    // Constructor
    // -----------------------
    public CstaRouteDialog(CstaSystem cstaSystem) {
        // The routes start out empty, not null, so fqnDn and the other fields read as "".
        currentRoute = new CstaDeviceIdentifier("");
        callingDevice = new CstaDeviceIdentifier("");
        routingDevice = new CstaDeviceIdentifier("");
        this.cstaSystem = cstaSystem;
    }

    /**
     * Selects the target to which this call is to be routed.
     * @param routeSelected
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean RouteSelect(String routeSelected) throws CstaException {
        // The default is time-to-answer 0 with the suppression indicator set to true.
        return cstaSystem.RouteSelect(routeRegisterReqID, crossRefIdentifier, routeSelected, 0, true);
    }

    /**
     * Selects the target to which this call is to be routed.
     * @param routeSelected
     * @param timeToAnswer
     * @param requestSupressionIndicator
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean RouteSelect(String routeSelected, int timeToAnswer, boolean requestSupressionIndicator) throws CstaException {
        return cstaSystem.RouteSelect(routeRegisterReqID, crossRefIdentifier, routeSelected, timeToAnswer, requestSupressionIndicator);
    }

    /**
     * Ends the route dialog with this crossRefIdentifier.
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean RouteEnd() throws CstaException {
        // The dialog is identified to the system by the register ID together with the cross
        // reference ID.
        return cstaSystem.RouteEnd(routeRegisterReqID, crossRefIdentifier);
    }

    /**
     * Rejects the route request of this dialog.
     * @return true if successfull, false otherwise
     * @throws CstaException
     */
    public boolean RouteReject() throws CstaException {
        return cstaSystem.RouteReject(routeRegisterReqID, crossRefIdentifier);
    }
}
