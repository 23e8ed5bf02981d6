// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s interstitial-full listener (com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();
    void onInterstitialFullClick();
    void onInterstitialFullClosed();
    void onInterstitialFullShowFail(AdError adError);
    void onAdOpened();
    void onAdLeftApplication();
    void onVideoComplete();
    void onVideoError();
    void onSkippedVideo();
    void onRewardVerify(RewardItem rewardItem);
}
