/*
 * Banner-ad gatherer whose gather method returns null for every banner ad it receives.
 */
package com.b.w.ad.gromore.gather;

import adgather.AdsGatherer;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import java.util.Map;

public class GMBannerAdsGather implements AdsGatherer<GMBannerAd> {

    @Override
    public Map gather(GMBannerAd gmBannerAd) {

        return null;
    }
}
