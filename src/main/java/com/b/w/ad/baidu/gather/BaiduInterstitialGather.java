package com.b.w.ad.baidu.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.baidu.gather.detail.BaiduRewardVideoAdDetail;
import com.baidu.mobads.sdk.api.InterstitialAd;

import java.util.Map;

import org.json.JSONObject;

public class BaiduInterstitialGather implements AdsGatherer<InterstitialAd> {

    @Override
    public Map gather(InterstitialAd ad) {
        try {
            // Walk the SDK's internal fields down to the ad's JSON data
            JSONObject json = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (json != null) {
                BaiduRewardVideoAdDetail detail = new BaiduRewardVideoAdDetail();
                detail.parse(json);
                return detail.getAll();
            }
        } catch (Exception ignore) {
        }

        return null;
    }
}
