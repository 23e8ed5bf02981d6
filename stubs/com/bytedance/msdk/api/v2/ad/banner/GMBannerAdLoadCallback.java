// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s banner load listener (com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback).
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    void onAdFailedToLoad(AdError adError);
    void onAdLoaded();
}
