// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s full-screen video listener (com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener).
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMFullVideoAdListener {
    void onFullVideoAdClick();
    void onFullVideoAdClosed();
    void onFullVideoAdShow();
    void onFullVideoAdShowFail(AdError adError);
    void onRewardVerify(RewardItem rewardItem);
    void onSkippedVideo();
    void onVideoComplete();
    void onVideoError();
}
