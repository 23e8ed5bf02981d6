// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s full-screen video ad (com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd): see TTLoadBase.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.content.Context;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Shows nothing and ignores the activity; with a listener set, showing posts shown, completed and
 * closed at once.
 */
public class GMFullVideoAd extends TTLoadBase {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        answer(callback::onFullVideoLoadFail, () -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public void showFullAd(Activity activity) {
        post(() -> {
            if (listener == null) return;
            listener.onFullVideoAdShow();
            listener.onVideoComplete();
            listener.onFullVideoAdClosed();
        });
    }
}
