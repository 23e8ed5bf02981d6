package com.b.w.ad.tencent.gather;

import reflection.AdJsonWrapper;
import reflection.AdsGatherer;

import strings.StringDecoder;

import logging.Logger as Log

import com.b.w.ad.tencent.gather.detail.GdtFullVideoAdDetail;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

import org.json.JSONObject;

public class GdtFullVideoADGather implements AdsGatherer<UnifiedInterstitialAD> {

    @Override
    public Map gather(UnifiedInterstitialAD ads) {
        try {
            // Walks the SDK's internal fields down to the raw ad JSON.
            Object adInfo = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (adInfo != null) {
                GdtFullVideoAdDetail gdtFullVideoAdDetail = new GdtFullVideoAdDetail(ads);
                gdtFullVideoAdDetail.parse((JSONObject) adInfo);
                Log.tag(StringDecoder.decode("", ""))
                        .write(gdtFullVideoAdDetail.toString());
                gdtFullVideoAdDetail.getAll();
            }
        } catch (Throwable e) {
        }
        return null;
    }

}
