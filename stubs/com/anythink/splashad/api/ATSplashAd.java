// Stand-in for the ad SDK (com.anythink)'s splash ad (com.anythink.splashad.api.ATSplashAd); see PlainAt. Showing adds a blank view to the container.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.PlainAt;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        PlainAt.answer(placementId, listener::onNoAdError, () -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        container.addView(new View(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        PlainAt.post(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info);
        });
    }

    /** The plain ad's info: a load for a placement id always succeeds. */
    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(placementId == null || placementId.isEmpty() ? null : new ATAdInfo(placementId));
    }
}
