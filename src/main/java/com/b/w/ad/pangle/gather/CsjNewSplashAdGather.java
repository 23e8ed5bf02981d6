/*
 * Hands splash-ad gathering to a version-specific helper chosen from the SDK plugin version
 * detected on the ad's class. Unlike the full-screen video gatherer, there is no fallthrough to
 * older versions and no generic parser.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdsGatherer;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Map;

public class CsjNewSplashAdGather implements AdsGatherer<CSJSplashAd> {

    @Override
    public Map gather(CSJSplashAd ad) {
        CsjAdPluginVerHelper.CsjAdPluginVer ver = CsjAdPluginVerHelper.getPluginVer(ad.getClass());
        switch (ver) {
            case VER_5205:
                return CsjSplashAdsGather5205.gather(ad);
            case VER_5102:
                return CsjSplashAdsGather5102.gather(ad);

            case VER_5101:
                return CsjSplashAdsGather5101.gather(ad);
            // Versions without a case here, VER_5007 among them, yield null.
            default:
                return null;
        }
    }
}
