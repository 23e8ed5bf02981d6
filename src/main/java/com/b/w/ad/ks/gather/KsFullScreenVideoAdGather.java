/*
 * Reads one field of a KsFullScreenVideoAd through AdJsonWrapper as an AdInfo. It copies the ad's
 * interaction type and the parsed info into a KsRewardVideoAdDetail and returns that detail's map
 * of values.
 */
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
            AdInfo adInfo = AdJsonWrapper.wrap(ksFullScreenVideoAd).get(StringDecoder.decode("", ""))
                    .as(AdInfo.class);
            if (adInfo != null) {
                KsRewardVideoAdDetail detail = new KsRewardVideoAdDetail();
                detail.type = ksFullScreenVideoAd.getInteractionType();
                detail.parse(adInfo);
                return detail.getAll();
            }
        } catch (Exception e) { }
        return null;
    }
}
