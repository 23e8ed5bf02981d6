// Stand-in for the ad SDK (com.anythink)'s native ad loader (com.anythink.nativead.api.ATNative); see PlainAt.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.PlainAt;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        // No request is sent, unlike the SDK: any non-empty placement id loads.
        PlainAt.answer(placementId, listener::onNativeAdLoadFail, () -> {
            nativeAd = new NativeAd(placementId);
            listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
