// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s winning-network info (GMAdEcpmInfo): network id, its unit id and price.
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    private final int adNetworkPlatformId;
    private final String adNetworkRitId;
    private final String preEcpm;

    public GMAdEcpmInfo(int adNetworkPlatformId, String adNetworkRitId, String preEcpm) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
    }

    public int getAdNetworkPlatformId() { return adNetworkPlatformId; }
    public String getAdNetworkRitId() { return adNetworkRitId; }
    public String getPreEcpm() { return preEcpm; }
}
