// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s reward ad listener (com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardedAdShow();
    void onRewardClick();
    void onRewardedAdShowFail(AdError adError);
    void onRewardVerify(RewardItem rewardItem);
    void onRewardedAdClosed();
    void onVideoComplete();
    void onVideoError();
    void onSkippedVideo();
}
