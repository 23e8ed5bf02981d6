/*
 * Gatherer for interaction express ads whose gather method returns null for every ad, so none of
 * their fields are collected.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdsGatherer;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

public class CsjInteractionAdsGather implements AdsGatherer<TTNativeExpressAd> {
    @Override
    public Map gather(TTNativeExpressAd object) {
        return null;
    }
}
