// Stand-in for the ad SDK (com.anythink)'s interstitial ad (com.anythink.interstitial.api.ATInterstitial); see PlainAt.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.PlainAt;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        PlainAt.answer(placementId, listener::onInterstitialAdLoadFail, listener::onInterstitialAdLoaded);
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        // Unlike the SDK, nothing plays and no load is needed: show then close fire in one
        // main-thread post.
        PlainAt.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }

    /** The plain ad's info: a load for a placement id always succeeds. */
    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(placementId == null || placementId.isEmpty() ? null : new ATAdInfo(placementId));
    }
}
