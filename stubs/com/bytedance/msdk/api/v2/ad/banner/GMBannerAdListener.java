// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s banner listener (com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener).
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdOpened();
    void onAdLeftApplication();
    void onAdClosed();
    void onAdShow();
    void onAdShowFail(AdError adError);
    void onAdClicked();
}
