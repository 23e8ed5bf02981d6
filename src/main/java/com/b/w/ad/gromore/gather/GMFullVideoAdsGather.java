/*
 * Gathers bid data for a full-screen video ad by stepping into one inner field and taking a list
 * of loaded ads from one of two candidate fields. It then unwraps the first entry two levels deep.
 * Only a TTFullScreenVideoAd found there is passed to AdEcpmUtil.extract; every other outcome
 * returns null.
 */
package com.b.w.ad.gromore.gather;

import adgather.AdJsonWrapper;
import ecpm.AdEcpmUtil;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMFullVideoAdsGather implements AdsGatherer<GMFullVideoAd> {

    @Override
    public Map gather(GMFullVideoAd gmFullVideoAd) {
        try {
            AdJsonWrapper adJsonWrapper = AdJsonWrapper.wrap(gmFullVideoAd).opt(StringDecoder.decode("", ""));
            CopyOnWriteArrayList groMoreTempBaseAdList = adJsonWrapper
                    .opt(StringDecoder.decode("", ""))
                    .as(CopyOnWriteArrayList.class);
            // fall back to the second ad list when the first one is empty
            if(groMoreTempBaseAdList == null || groMoreTempBaseAdList.isEmpty()){
                groMoreTempBaseAdList = adJsonWrapper
                        .opt(StringDecoder.decode("", ""))
                        .as(CopyOnWriteArrayList.class);
            }
            // The emptiness check keeps get(0) from throwing when the chosen list exists but holds
            // nothing; only the first ad in the list is ever inspected.
            if(groMoreTempBaseAdList!=null && !groMoreTempBaseAdList.isEmpty()){
                Object adapterFullVideoAd = AdJsonWrapper.wrap(groMoreTempBaseAdList.get(0))
                            .opt(StringDecoder.decode("", ""))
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
