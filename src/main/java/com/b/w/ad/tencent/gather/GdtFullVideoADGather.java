/*
 * Follows the same gather pattern for a UnifiedInterstitialAD. A seven-step field chain through
 * AdJsonWrapper must end in a JSONObject, which a GdtFullVideoAdDetail built from the ad parses
 * before its getAll map is returned. GdtInteractionAdGather takes the same ad type but uses a
 * five-step chain and a different detail class.
 */
package com.b.w.ad.tencent.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import logging.Logger;

import com.b.w.ad.tencent.gather.detail.GdtFullVideoAdDetail;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

import org.json.JSONObject;

public class GdtFullVideoADGather implements AdsGatherer<UnifiedInterstitialAD> {

    @Override
    public Map gather(UnifiedInterstitialAD ads) {
        try {
            // Walks the SDK's internal fields down to the raw ad JSON.
            JSONObject adInfo = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (adInfo != null) {
                GdtFullVideoAdDetail gdtFullVideoAdDetail = new GdtFullVideoAdDetail(ads);
                gdtFullVideoAdDetail.parse(adInfo);
                Logger.tag(StringDecoder.decode("", ""))
                        .log(gdtFullVideoAdDetail.toString());
                return gdtFullVideoAdDetail.getAll();
            }
        } catch (Throwable e) {
        }
        // Null covers both a chain that ended without a JSONObject and any Throwable caught above.
        return null;
    }

}
