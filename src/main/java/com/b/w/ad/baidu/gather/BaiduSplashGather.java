package com.b.w.ad.baidu.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.baidu.gather.detail.BaiduSplashAdDetail;
import com.baidu.mobads.sdk.api.SplashAd;

import java.util.Map;

import org.json.JSONObject;

public class BaiduSplashGather implements AdsGatherer<SplashAd> {

    @Override
    public Map gather(SplashAd ad) {
        try {
            // Walk the SDK's internal fields down to the ad's JSON data
            JSONObject json = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (null != json) {
                BaiduSplashAdDetail detail = new BaiduSplashAdDetail();
                detail.parse(json);
                return detail.getAll();
            }
        } catch (Exception ignore) {

        }

        return null;
    }
}
