/*
 * Gathers a SplashAD's ad JSON through a five-step field chain in AdJsonWrapper. It parses that
 * JSON with a GdtSplashAdDetail built around the ad and returns the detail's getAll map; nothing
 * is logged.
 */
package com.b.w.ad.tencent.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.tencent.gather.detail.GdtSplashAdDetail;
import com.qq.e.ads.splash.SplashAD;

import java.util.Map;

import org.json.JSONObject;

public class GdtSplashADGather implements AdsGatherer<SplashAD> {


    @Override
    public Map gather(SplashAD ads) {
        // An Exception anywhere in the walk or parse yields null, while an Error is left to
        // propagate.
        try {
            // Walks the SDK's internal fields down to the raw ad JSON.
            JSONObject splashInfo = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);
            if (splashInfo != null) {
                GdtSplashAdDetail gdtSplashAdDetail = new GdtSplashAdDetail(ads);
                gdtSplashAdDetail.parse(splashInfo);
                return gdtSplashAdDetail.getAll();
            }
        } catch (Exception e) {
        }
        return null;
    }

}
