/*
 * Reads a RewardVideoAD's ad JSON through a four-step field chain in AdJsonWrapper. The JSON is
 * parsed into a GdtRewardVideoAdDetail built around the ad, which is logged before its getAll map
 * is returned.
 */
package com.b.w.ad.tencent.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import logging.Logger;

import com.b.w.ad.tencent.gather.detail.GdtRewardVideoAdDetail;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

import org.json.JSONObject;

public class GdtRewardVideoAdGather implements AdsGatherer<RewardVideoAD> {

    @Override
    public Map gather(RewardVideoAD ads) {
        // Only Exception is caught, so an Error escapes to the caller rather than producing the
        // null return below.
        try {
            // Walks the SDK's internal fields down to the raw ad JSON.
            JSONObject rewardVideoInfo = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);

            if (rewardVideoInfo != null) {
                GdtRewardVideoAdDetail gdtRewardVideoAdDetail = new GdtRewardVideoAdDetail(ads);
                gdtRewardVideoAdDetail.parse(rewardVideoInfo);
                Logger.tag(StringDecoder.decode("", "")).log(gdtRewardVideoAdDetail.toString());
                return gdtRewardVideoAdDetail.getAll();
            }
        } catch (Exception e) {
        }
        return null;
    }

}
