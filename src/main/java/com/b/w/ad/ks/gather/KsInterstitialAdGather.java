/*
 * Reads a list through two nested fields of a KsInterstitialAd and treats its first element as an
 * AdInfo. It fills a KsRewardVideoAdDetail with that AdInfo and the interaction type, then returns
 * the detail's map, or null.
 */
package com.b.w.ad.ks.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.ks.gather.detail.KsRewardVideoAdDetail;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;

public class KsInterstitialAdGather implements AdsGatherer<KsInterstitialAd> {
    @Override
    public Map gather(KsInterstitialAd ksInterstitialAd) {
        try {
            ArrayList adInfos = AdJsonWrapper.wrap(ksInterstitialAd).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).as(ArrayList.class);
            // A null or empty list gives null, and entries after the first are ignored.
            if (adInfos != null && adInfos.size() > 0) {
                Object adInfo = adInfos.get(0);
                KsRewardVideoAdDetail detail = new KsRewardVideoAdDetail();
                detail.type = ksInterstitialAd.getInteractionType();
                // An element that is not an AdInfo throws ClassCastException here, which the catch
                // below turns into null.
                detail.parse((AdInfo) adInfo);
                return detail.getAll();
            }
        } catch (Exception e) { }
        return null;
    }
}
