/*
 * Gathers bid data for a splash ad whose adapter may hold either of two inner ad types. It steps
 * into an inner field, takes one of two candidate ad lists and unwraps the first entry to its
 * adapter. It then probes a TTSplashAd field before a CSJSplashAd field and returns the
 * AdEcpmUtil.extract result for the first match. When neither matches, the list is empty, or
 * anything throws, it returns null.
 */
package com.b.w.ad.gromore.gather;

import adgather.AdJsonWrapper;
import ecpm.AdEcpmUtil;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMSplashAdsGather implements AdsGatherer<GMSplashAd> {


    @Override
    public Map gather(GMSplashAd ad) {
        try {
            AdJsonWrapper wrap = AdJsonWrapper.wrap(ad).opt(StringDecoder.decode("", ""));
            CopyOnWriteArrayList groMoreTempBaseAdList = wrap
                    .opt(StringDecoder.decode("", ""))
                    .as(CopyOnWriteArrayList.class);
            // fall back to the second ad list when the first one is empty
            if(groMoreTempBaseAdList == null || groMoreTempBaseAdList.isEmpty()){
                groMoreTempBaseAdList=wrap
                        .opt(StringDecoder.decode("", ""))
                        .as(CopyOnWriteArrayList.class);
            }
            if(groMoreTempBaseAdList!=null && !groMoreTempBaseAdList.isEmpty()){
                AdJsonWrapper adapterSplashAd = AdJsonWrapper.wrap(groMoreTempBaseAdList.get(0))
                        .opt(StringDecoder.decode("", ""));
                // Both probes are skipped when the adapter lookup found nothing, so the later opt
                // calls never run on an empty wrapper.
                if (adapterSplashAd.target != null) {
                    // adapter holding a TTSplashAd
                    AdJsonWrapper tt = adapterSplashAd.opt(StringDecoder.decode("", ""));
                    if (tt != null) {
                        Object target = tt.target;
                        if (target instanceof TTSplashAd) {
                            return AdEcpmUtil.extract(target);
                        }
                    }
                    // adapter holding a CSJSplashAd
                    AdJsonWrapper csj = adapterSplashAd.opt(StringDecoder.decode("", ""));
                    if (csj != null) {
                        Object target = csj.target;
                        if (target instanceof CSJSplashAd) {
                            return AdEcpmUtil.extract(target);
                        }
                    }
                }
            }
        }catch (Exception ignore){
        }
        return null;
    }

}
