package com.b.w.ad.ks.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.b.w.ad.ks.gather.detail.KsRewardVideoAdDetail;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;

public class KsInterstitialAdGather implements AdsGatherer<KsInterstitialAd> {
    @Override
    public Map gather(KsInterstitialAd ksInterstitialAd) {
        try {
            Object adInfo = AdJsonWrapper.wrap(ksInterstitialAd).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).as(ArrayList.class);
            if (adInfo != null && ((ArrayList) adInfo).size() > 0) {
                Object tInfo = ((ArrayList) adInfo).get(0);
                KsRewardVideoAdDetail volcengineFeedAdDetail = new KsRewardVideoAdDetail();
                volcengineFeedAdDetail.type = ksInterstitialAd.getInteractionType();
                volcengineFeedAdDetail.parse((AdInfo) tInfo);
                return volcengineFeedAdDetail.getAll();
            }
        } catch (Exception e) { }
        return null;
    }
}
