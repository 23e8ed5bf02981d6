/*
 * Gatherer for banner ads whose gather method returns null for every ad, so no creative fields are
 * collected for them.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdsGatherer;

import com.bytedance.sdk.openadsdk.TTBannerAd;

import java.util.Map;

public class CsjBannerAdsGather implements AdsGatherer<TTBannerAd> {
    @Override
    public Map gather(TTBannerAd object) {
        return null;
    }
}
