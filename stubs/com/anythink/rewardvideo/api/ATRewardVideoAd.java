// Stand-in for the ad SDK (com.anythink)'s reward video ad (com.anythink.rewardvideo.api.ATRewardVideoAd); see PlainAt.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.PlainAt;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void load() {
        PlainAt.answer(placementId, listener::onRewardedVideoAdFailed, listener::onRewardedVideoAdLoaded);
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        // Unlike the SDK, nothing plays and no load is needed: start, end, reward and close fire
        // in one main-thread post.
        PlainAt.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }

    /** The plain ad's info: a load for a placement id always succeeds. */
    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(placementId == null || placementId.isEmpty() ? null : new ATAdInfo(placementId));
    }
}
