// Stand-in for the ad SDK (com.anythink)'s info on the ad shown (com.anythink.core.api.ATAdInfo). No ad service is asked (see PlainAt): the plain ad is
// served by the SDK's own network at price 0.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    /** The SDK's own network. */
    private static final int OWN_NETWORK = 35;

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() { return OWN_NETWORK; }
    public String getNetworkPlacementId() { return placementId; }
    public double getEcpm() { return 0; }
    public Map<String, Object> getExtInfoMap() { return new HashMap<>(); }
}
