// Stand-in for the mediation ad SDK (com.bytedance.msdk) (com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo).
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class PangleNetworkRequestInfo extends TTNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String adId) {
        super(appId, adId);
    }
}
