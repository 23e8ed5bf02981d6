package com.b.w.ad.baidu.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.baidu.gather.detail.BaiduExpressInterstitialAdDetail;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

import java.util.Map;

import org.json.JSONObject;

public class BaiduExpressInterstitialGather implements AdsGatherer<ExpressInterstitialAd> {

    @Override
    public Map gather(ExpressInterstitialAd ad) {
        try {
            // Walk the SDK's internal fields down to the ad's JSON data
            JSONObject json = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (json != null) {
                BaiduExpressInterstitialAdDetail detail = new BaiduExpressInterstitialAdDetail();
                detail.parse(json);
                return detail.getAll();
            }
        } catch (Exception ignore) {
        }

        return null;
    }
}
