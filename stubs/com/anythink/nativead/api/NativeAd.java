// Stand-in for the ad SDK (com.anythink)'s native ad (com.anythink.nativead.api.NativeAd): rendering puts a blank view into the container, which
// reports the impression once attached to a window.
package com.anythink.nativead.api;

import android.view.View;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.PlainAt;

public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventListener listener;

    NativeAd(String placementId) {
        adInfo = new ATAdInfo(placementId);
    }

    public ATAdInfo getAdInfo() { return adInfo; }

    public void setNativeEventListener(ATNativeEventListener listener) { this.listener = listener; }

    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        container.addView(new View(container.getContext()));
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) PlainAt.post(() -> listener.onAdImpressed(container, adInfo));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
