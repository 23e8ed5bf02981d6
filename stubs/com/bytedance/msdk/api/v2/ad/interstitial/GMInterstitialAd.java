// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s interstitial ad (com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd): see TTLoadBase.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Shows nothing and ignores the activity; with a listener set, showing posts opened, shown and
 * closed together.
 */
public class GMInterstitialAd extends TTLoadBase {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        answer(callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void showAd(Activity activity) {
        post(() -> {
            if (listener == null) return;
            listener.onAdOpened();
            listener.onInterstitialShow();
            listener.onInterstitialClosed();
        });
    }
}
