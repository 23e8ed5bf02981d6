// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s interstitial-full ad (com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd): see TTLoadBase.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.content.Context;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Shows nothing and ignores the activity; with a listener set, showing posts opened, shown, video
 * complete and closed together.
 */
public class GMInterstitialFullAd extends TTLoadBase {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        answer(callback::onInterstitialFullLoadFail, () -> {
            callback.onInterstitialFullLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void showAd(Activity activity) {
        post(() -> {
            if (listener == null) return;
            listener.onAdOpened();
            listener.onInterstitialFullShow();
            listener.onVideoComplete();
            listener.onInterstitialFullClosed();
        });
    }
}
