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
        try {
            // Walks the SDK's internal fields down to the raw ad JSON.
            Object rewardVideoInfo = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);
            if (rewardVideoInfo != null) {
                GdtSplashAdDetail gdtRewardVideoAdDetail = new GdtSplashAdDetail(ads);
                gdtRewardVideoAdDetail.parse((JSONObject) rewardVideoInfo);
                return gdtRewardVideoAdDetail.getAll();
            }
        } catch (Exception e) {
        }
        return null;
    }

}
