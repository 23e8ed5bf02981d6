package com.b.w.ad.ks.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.ks.gather.detail.KsRewardVideoAdDetail;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Map;

public class KsRewardVideoGather implements AdsGatherer<KsRewardVideoAd> {
    @Override
    public Map gather(KsRewardVideoAd ksRewardVideoAd) {
        try {
            Object adInfo = AdJsonWrapper.wrap(ksRewardVideoAd).get(StringDecoder.decode("", ""))
                    .as(AdInfo.class);
            if (adInfo != null) {
                KsRewardVideoAdDetail volcengineFeedAdDetail = new KsRewardVideoAdDetail();
                volcengineFeedAdDetail.type = ksRewardVideoAd.getInteractionType();
                volcengineFeedAdDetail.parse((AdInfo) adInfo);
                return volcengineFeedAdDetail.getAll();
            }
        } catch (Exception e) { }
        return null;
    }
}
