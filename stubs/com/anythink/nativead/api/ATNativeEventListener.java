// Stand-in for the ad SDK (com.anythink)'s native event listener (com.anythink.nativead.api.ATNativeEventListener).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo info);
    void onAdClicked(ATNativeAdView view, ATAdInfo info);
}
