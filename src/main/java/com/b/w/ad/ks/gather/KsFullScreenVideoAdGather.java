package com.b.w.ad.ks.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.ks.gather.detail.KsRewardVideoAdDetail;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Map;

public class KsFullScreenVideoAdGather implements AdsGatherer<KsFullScreenVideoAd> {
    @Override
    public Map gather(KsFullScreenVideoAd ksFullScreenVideoAd) {
        try {
            Object adInfo = AdJsonWrapper.wrap(ksFullScreenVideoAd).get(StringDecoder.decode("", ""))
                    .as(AdInfo.class);
            if (adInfo != null) {
                KsRewardVideoAdDetail volcengineFeedAdDetail = new KsRewardVideoAdDetail();
                volcengineFeedAdDetail.type = ksFullScreenVideoAd.getInteractionType();
                volcengineFeedAdDetail.parse((AdInfo) adInfo);
                return volcengineFeedAdDetail.getAll();
            }
        } catch (Exception e) { }
        return null;
    }
}
