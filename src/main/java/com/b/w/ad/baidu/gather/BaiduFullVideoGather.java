package com.b.w.ad.baidu.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.baidu.gather.detail.BaiduFullVideoAdDetail;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.Map;

import org.json.JSONObject;

public class BaiduFullVideoGather implements AdsGatherer<FullScreenVideoAd> {

    @Override
    public Map gather(FullScreenVideoAd ad) {
        try {
            // Walk the SDK's internal fields down to the ad's JSON data
            JSONObject json = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (json != null) {
                BaiduFullVideoAdDetail detail = new BaiduFullVideoAdDetail();
                detail.parse(json);
                return detail.getAll();
            }
        } catch (Exception ignore) {
        }

        return null;
    }
}
