// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s interstitial load listener (com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback).
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdLoadCallback {
    void onInterstitialLoad();
    void onInterstitialLoadFail(AdError adError);
}
