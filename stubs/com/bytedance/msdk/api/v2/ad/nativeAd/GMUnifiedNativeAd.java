// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s native ad loader (com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd): see TTLoadBase.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import java.util.ArrayList;
import java.util.List;

/**
 * No network is asked: success yields one blank GMNativeAd, its size the slot's size times
 * density.
 */
public class GMUnifiedNativeAd extends TTLoadBase {
    private final Context context;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(adUnitId);
        this.context = context;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        answer(callback::onAdLoadedFail, () -> {
            List<GMNativeAd> ads = new ArrayList<>();
            float density = context.getResources().getDisplayMetrics().density;
            ads.add(new GMNativeAd(context, adUnitId, getShowEcpm(), (int) (slot.width * density), (int) (slot.height * density)));
            callback.onAdLoaded(ads);
        });
    }
}
