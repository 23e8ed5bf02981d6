/*
 * Pulls bid data from a native ad by following two nested fields to an inner ad object. Only when
 * that object is a TTNativeExpressAd is it handed to AdEcpmUtil.extract; any other value, or any
 * exception, yields null.
 */
package com.b.w.ad.gromore.gather;

import adgather.AdJsonWrapper;
import ecpm.AdEcpmUtil;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

public class GMExpressAdsGather implements AdsGatherer<GMNativeAd> {


    @Override
    public Map gather(GMNativeAd ad) {
        try {
            Object expressAd = AdJsonWrapper.wrap(ad).opt(StringDecoder.decode("", ""))
                    .opt(StringDecoder.decode("", "")).target;
            if (expressAd instanceof TTNativeExpressAd) {
                return AdEcpmUtil.extract(expressAd);
            }
        } catch (Exception ignore) {
        }
        return null;
    }
}
