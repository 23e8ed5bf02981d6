// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s splash ad (com.bytedance.msdk.api.v2.ad.splash.GMSplashAd): see TTLoadBase. Showing adds a blank view to the
// container and plays shown, then dismissed.
package com.bytedance.msdk.api.v2.ad.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * The request info is ignored, and dismissal follows shown at once, with no countdown or skip as
 * in the SDK's splash.
 */
public class GMSplashAd extends TTLoadBase {
    private final Context context;
    private GMSplashAdListener listener;

    public GMSplashAd(Context context, String adUnitId) {
        super(adUnitId);
        this.context = context;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, TTNetworkRequestInfo requestInfo, GMSplashAdLoadCallback callback) {
        answer(callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onAdDismiss();
        });
    }
}
