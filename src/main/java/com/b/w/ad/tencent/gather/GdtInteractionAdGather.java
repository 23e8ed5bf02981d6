/*
 * Gathers ad JSON from a UnifiedInterstitialAD through a five-step field chain in AdJsonWrapper.
 * It parses that JSON with a GdtUnifiedInterstitialAdDetail built around the ad and returns the
 * detail's getAll map without logging it.
 */
package com.b.w.ad.tencent.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.tencent.gather.detail.GdtUnifiedInterstitialAdDetail;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

import org.json.JSONObject;

public class GdtInteractionAdGather implements AdsGatherer<UnifiedInterstitialAD> {


    @Override
    public Map gather(UnifiedInterstitialAD ads) {
        // Only Exception is caught here, so an Error raised during the field walk or parse reaches
        // the caller instead of becoming null.
        try {
            // Walks the SDK's internal fields down to the raw ad JSON.
            JSONObject adInfo = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", ""))
                    .field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (adInfo != null) {
                GdtUnifiedInterstitialAdDetail gdtUnifiedInterstitialAdDetail = new GdtUnifiedInterstitialAdDetail(ads);
                gdtUnifiedInterstitialAdDetail.parse(adInfo);
                return gdtUnifiedInterstitialAdDetail.getAll();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
