/*
 * Reads a list through two nested fields of a KsSplashScreenAd and parses its first entry with a
 * KsSplashAdDetail, along with the interaction type. It returns the resulting map, or null when
 * anything is missing or fails.
 */
package com.b.w.ad.ks.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.ks.gather.detail.KsSplashAdDetail;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;

public class KsSplashGather implements AdsGatherer<KsSplashScreenAd> {
    @Override
    public Map gather(KsSplashScreenAd splashAd) {
        try {
            ArrayList adInfos = AdJsonWrapper.wrap(splashAd)
                    .get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).as(ArrayList.class);
            // Only null is checked here; an empty list makes get(0) throw, and the catch turns
            // that into null.
            if (adInfos != null) {
                AdInfo adInfo = (AdInfo) adInfos.get(0);
                if (adInfo != null) {
                    KsSplashAdDetail detail = new KsSplashAdDetail();
                    detail.type = splashAd.getInteractionType();
                    detail.parse(adInfo);
                    return detail.getAll();
                }
            }
        } catch (Exception e) { }
        return null;
    }
}
