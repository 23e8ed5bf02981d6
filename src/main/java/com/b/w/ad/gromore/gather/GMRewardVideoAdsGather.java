/*
 * Gathers bid data for a reward video ad by stepping into an inner field and choosing between two
 * candidate ad lists. It then unwraps the first entry two fields deep. A TTRewardVideoAd found
 * there goes to AdEcpmUtil.extract; any other value or exception ends in null.
 */
package com.b.w.ad.gromore.gather;

import adgather.AdJsonWrapper;
import ecpm.AdEcpmUtil;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMRewardVideoAdsGather implements AdsGatherer<GMRewardAd> {

    @Override
    public Map gather(GMRewardAd gmRewardAd) {
        try {
            AdJsonWrapper adJsonWrapper = AdJsonWrapper.wrap(gmRewardAd).opt(StringDecoder.decode("", ""));
            CopyOnWriteArrayList groMoreTempBaseAdList = adJsonWrapper
                    .opt(StringDecoder.decode("", ""))
                    .as(CopyOnWriteArrayList.class);
            // fall back to the second ad list when the first one is empty
            if(groMoreTempBaseAdList == null || groMoreTempBaseAdList.isEmpty()){
                groMoreTempBaseAdList = adJsonWrapper
                        .opt(StringDecoder.decode("", ""))
                        .as(CopyOnWriteArrayList.class);
            }
            // Only null is ruled out here, so an empty list throws at get(0); the catch below
            // absorbs that and the method returns null.
            if(groMoreTempBaseAdList!=null){
                Object adapterRewardAd = AdJsonWrapper.wrap(groMoreTempBaseAdList.get(0))
                        .opt(StringDecoder.decode("", ""))
                        .opt(StringDecoder.decode("", ""))
                        .target;
                // The type check keeps extract from receiving unrelated adapter objects.
                if (adapterRewardAd instanceof TTRewardVideoAd) {
                    return AdEcpmUtil.extract(adapterRewardAd);
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }
}
