// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s interstitial-full load listener (com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullLoad();
    void onInterstitialFullCached();
    void onInterstitialFullLoadFail(AdError adError);
}
