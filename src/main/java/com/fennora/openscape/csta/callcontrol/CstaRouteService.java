package com.fennora.openscape.csta.callcontrol;

import java.util.Collection;
import java.util.HashMap;

public class CstaRouteService {

    // --------------------
    // Instances
    // --------------------
    // The FQN Device Number
    public String fqnDn;
    // The route register request ID
    public String routeRegisterReqID;
    // Route dialogs by crossRefIdentifier
    public HashMap<String, CstaRouteDialog> cstaRouteDialogs = new HashMap<String, CstaRouteDialog>();

    // --------------------
    // Helper methods
    // --------------------
    /**
     * Gets the cstaRouteDialog collection of the route register request
     * @return CstaRouteDialog collection
     */
    public Collection<CstaRouteDialog> getRouteDialogCollection() {
        // This is a live view. Changes to cstaRouteDialogs show through it.
        return cstaRouteDialogs.values();
    }

    /**
     * Gets the cstaRouteDialog array of the route register request
     * @return CstaRouteDialog array
     */
    public CstaRouteDialog[] getRouteDialogArray() {
        // A snapshot array, independent of later map changes.
        return cstaRouteDialogs.values().toArray(new CstaRouteDialog[0]);
    }

    /**
     * Gets the associated route dialog from crossRefIdentifier
     * @param routeCrossRefId
     * @return route dialog
     */
    public CstaRouteDialog getRouteDialogByCrossRefId(String routeCrossRefId) {
        // Returns null when no dialog has this crossRefIdentifier.
        return cstaRouteDialogs.get(routeCrossRefId);
    }
}
