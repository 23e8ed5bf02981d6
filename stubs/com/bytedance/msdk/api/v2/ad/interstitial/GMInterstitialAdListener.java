// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s interstitial listener (com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener).
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdListener {
    void onAdLeftApplication();
    void onAdOpened();
    void onInterstitialAdClick();
    void onInterstitialClosed();
    void onInterstitialShow();
    void onInterstitialShowFail(AdError adError);
}
