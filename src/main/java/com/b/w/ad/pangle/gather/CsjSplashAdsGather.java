/*
 * Gathers a Pangle splash ad's creative by reading one member of the ad and handing it to the 5007
 * parser, whatever the plugin version. A missing member or an exception gives null.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Map;

public class CsjSplashAdsGather implements AdsGatherer<TTSplashAd> {
    @Override
    public Map gather(TTSplashAd pangleAds) {
        try {
            Object material = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
                    .value;
            if (null != material) {
                return CsjAdsGather5007.parse(material);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
