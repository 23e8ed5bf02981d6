// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s splash load listener (com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback).
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    void onAdLoadTimeout();
    void onSplashAdLoadSuccess();
    void onSplashAdLoadFail(AdError adError);
}
