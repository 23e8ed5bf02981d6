// Stand-in for the ad SDK (com.kwad.sdk)'s reward video ad (com.kwad.sdk.api.KsRewardVideoAd). Only the members the app calls.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
    int getECPM();
    int getInteractionType();

    interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayStart();
        void onVideoPlayEnd();
        void onVideoPlayError(int what, int extra);
        void onRewardVerify();
        void onRewardStepVerify(int currentRewardStep, int totalRewardStep);
        void onVideoSkipToEnd(long duration);
        void onExtraRewardVerify(int verifyType);
    }
}
