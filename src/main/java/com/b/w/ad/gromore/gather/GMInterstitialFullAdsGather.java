/*
 * Gathers bid data for an interstitial full-screen ad. After one inner step it picks one of two
 * candidate ad lists, using the second when the first is null or empty, and unwraps the first
 * entry one level. Only a TTFullScreenVideoAd found there is handed to AdEcpmUtil.extract;
 * anything else, or any exception, returns null.
 */
package com.b.w.ad.gromore.gather;

import adgather.AdJsonWrapper;
import ecpm.AdEcpmUtil;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMInterstitialFullAdsGather implements AdsGatherer<GMInterstitialFullAd> {

    @Override
    public Map gather(GMInterstitialFullAd gmInterstitialFullAd) {
        try {
            AdJsonWrapper adJsonWrapper = AdJsonWrapper.wrap(gmInterstitialFullAd).opt(StringDecoder.decode("", ""));
            CopyOnWriteArrayList groMoreTempBaseAdList = adJsonWrapper
                    .opt(StringDecoder.decode("", ""))
                    .as(CopyOnWriteArrayList.class);
            // fall back to the second ad list when the first one is empty
            if(groMoreTempBaseAdList == null || groMoreTempBaseAdList.isEmpty()){
                groMoreTempBaseAdList = adJsonWrapper
                        .opt(StringDecoder.decode("", ""))
                        .as(CopyOnWriteArrayList.class);
            }
            if(groMoreTempBaseAdList!=null && !groMoreTempBaseAdList.isEmpty()){
                // Unwraps a single level, whereas the full-video gatherer goes two levels deep
                // before its type check.
                Object adapterFullVideoAd = AdJsonWrapper.wrap(groMoreTempBaseAdList.get(0))
                        .opt(StringDecoder.decode("", "")).target;
                if (adapterFullVideoAd instanceof TTFullScreenVideoAd) {
                    return AdEcpmUtil.extract(adapterFullVideoAd);
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }
}
