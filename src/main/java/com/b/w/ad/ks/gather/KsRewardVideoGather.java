/*
 * Follows the same path as the full-screen gatherer, for a KsRewardVideoAd: one field is read as
 * an AdInfo, parsed into a KsRewardVideoAdDetail along with the interaction type, and returned as
 * a map.
 */
package com.b.w.ad.ks.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.ks.gather.detail.KsRewardVideoAdDetail;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Map;

public class KsRewardVideoGather implements AdsGatherer<KsRewardVideoAd> {
    @Override
    public Map gather(KsRewardVideoAd ksRewardVideoAd) {
        try {
            AdInfo adInfo = AdJsonWrapper.wrap(ksRewardVideoAd).get(StringDecoder.decode("", ""))
                    .as(AdInfo.class);
            if (adInfo != null) {
                KsRewardVideoAdDetail detail = new KsRewardVideoAdDetail();
                // The type is set before parse, and parse fills the other fields without touching
                // it.
                detail.type = ksRewardVideoAd.getInteractionType();
                detail.parse(adInfo);
                return detail.getAll();
            }
        } catch (Exception e) { }
        return null;
    }
}
