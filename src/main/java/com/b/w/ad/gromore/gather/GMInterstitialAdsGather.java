/*
 * Gathers bid data for an interstitial ad by stepping into an inner field and picking one of two
 * candidate ad lists, falling back to the second when the first is null or empty. It unwraps the
 * first entry one level to its adapter. Only a TTNativeExpressAd there reaches AdEcpmUtil.extract;
 * other types or exceptions give null.
 */
package com.b.w.ad.gromore.gather;

import adgather.AdJsonWrapper;
import ecpm.AdEcpmUtil;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMInterstitialAdsGather implements AdsGatherer<GMInterstitialAd> {

    @Override
    public Map gather(GMInterstitialAd gmInterstitialAd) {
        try {
            AdJsonWrapper adJsonWrapper = AdJsonWrapper.wrap(gmInterstitialAd).opt(StringDecoder.decode("", ""));
            CopyOnWriteArrayList groMoreTempBaseAdList = adJsonWrapper
                    .opt(StringDecoder.decode("", ""))
                    .as(CopyOnWriteArrayList.class);
            // fall back to the second ad list when the first one is empty
            if(groMoreTempBaseAdList == null || groMoreTempBaseAdList.isEmpty()){
                groMoreTempBaseAdList = adJsonWrapper
                        .opt(StringDecoder.decode("", ""))
                        .as(CopyOnWriteArrayList.class);
            }
            // Only null is tested here, so an empty list makes get(0) throw; the catch below turns
            // that into a null result.
            if(groMoreTempBaseAdList!=null){
                Object adapterAd = AdJsonWrapper.wrap(groMoreTempBaseAdList.get(0))
                    .opt(StringDecoder.decode("", ""))
                    .target;
                if (adapterAd instanceof TTNativeExpressAd) {
                    return AdEcpmUtil.extract(adapterAd);
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

}
