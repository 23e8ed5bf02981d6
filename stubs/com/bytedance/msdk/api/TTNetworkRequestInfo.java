// Stand-in for the mediation ad SDK (com.bytedance.msdk) (com.bytedance.msdk.api.TTNetworkRequestInfo): the fallback network's app id and unit id for a splash request.
package com.bytedance.msdk.api;

public class TTNetworkRequestInfo {
    public final String appId;
    public final String adId;

    protected TTNetworkRequestInfo(String appId, String adId) {
        this.appId = appId;
        this.adId = adId;
    }
}
