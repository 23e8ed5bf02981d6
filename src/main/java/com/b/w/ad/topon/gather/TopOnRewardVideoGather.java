/*
 * Does the same adapter walk as the other gatherers, for an ATRewardVideoAd. It wraps the top
 * ATAdInfo, reads the adapter, and for each of five networks reads a field expected to hold that
 * network's reward-video object, returning AdEcpmUtil.extract's map on a match. Unlike the
 * interstitial gatherer, a mismatch is logged through Logger with the class name found, or a
 * fallback string when the field is null, so unexpected layouts show up in logs. An unrecognised
 * adapter is logged too, and a caught Exception gives null.
 */
package com.b.w.ad.topon.gather;

import ecpm.AdEcpmUtil;
import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import logging.Logger;

import com.anythink.core.api.ATAdInfo;
import com.anythink.network.baidu.BaiduATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.network.mobrain.MobrainATRewardedVideoAdapter;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

public class TopOnRewardVideoGather implements AdsGatherer<ATRewardVideoAd> {


    @Override
    public Map gather(ATRewardVideoAd ad) {
        try {

                if (ad!=null) {
                    // A null status object from checkAdStatus() throws here and lands in the
                    // catch, so nothing is logged for it.
                    ATAdInfo topAdInfo=ad.checkAdStatus().getATTopAdInfo();
                    if (topAdInfo!=null) {
                        AdJsonWrapper body=AdJsonWrapper.wrap(topAdInfo);
                        AdJsonWrapper network=body.get(StringDecoder.decode("",""));
                        Object networkInstance=network.value;

                        if (networkInstance instanceof GDTATRewardedVideoAdapter) {

                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));

                            if(form.value instanceof  RewardVideoAD){
                                return AdEcpmUtil.extract(form.value);
                            }
                            else {
                                // The ternary keeps getClass from being called on a null field.
                                // The logged text is a decoded prefix followed by either the found
                                // class name or a decoded fallback.
                                Logger.tag(StringDecoder.decode("","")).log(StringDecoder.decode("","")+(form.value!=null?form.value.getClass().getName(): StringDecoder.decode("","")));
                            }
                        }else if (networkInstance instanceof TTATRewardedVideoAdapter) {
                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));

                            if(form.value instanceof  TTRewardVideoAd){
                                return AdEcpmUtil.extract(form.value);
                            }
                            else {
                                Logger.tag(StringDecoder.decode("","")).log(StringDecoder.decode("","")+(form.value!=null?form.value.getClass().getName(): StringDecoder.decode("","")));
                            }
                        }else if (networkInstance instanceof KSATRewardedVideoAdapter) {
                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));

                            if(form.value instanceof  KsRewardVideoAd){
                                return AdEcpmUtil.extract(form.value);
                            }
                            else {
                                Logger.tag(StringDecoder.decode("","")).log(StringDecoder.decode("","")+(form.value!=null?form.value.getClass().getName(): StringDecoder.decode("","")));
                            }
                        }else if (networkInstance instanceof BaiduATRewardedVideoAdapter) {
                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));

                            if(form.value instanceof  RewardVideoAd){
                                return AdEcpmUtil.extract(form.value);
                            }
                            else {
                                Logger.tag(StringDecoder.decode("","")).log(StringDecoder.decode("","")+(form.value!=null?form.value.getClass().getName(): StringDecoder.decode("","")));
                            }

                        }else if (networkInstance instanceof MobrainATRewardedVideoAdapter) {
                            // Mobrain gets two lookups that both expect a GMRewardAd. If the first
                            // key's field is not one, a second key is tried, and the mismatch is
                            // logged only when both miss.
                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));

                            if (form.value!=null) {
                                if(form.value instanceof  GMRewardAd){
                                    return AdEcpmUtil.extract(form.value);
                                }
                            }

                            AdJsonWrapper secondForm=network.get(StringDecoder.decode("",""));

                            if(secondForm.value instanceof  GMRewardAd){
                                return AdEcpmUtil.extract(secondForm.value);
                            }
                            else {
                                // reports the type found under the first key
                                Logger.tag(StringDecoder.decode("","")).log(StringDecoder.decode("","")+(form.value!=null?form.value.getClass().getName(): StringDecoder.decode("","")));
                            }
                        }else {
                            // If network.value is null here, getClass throws a
                            // NullPointerException that the catch absorbs, so nothing is logged
                            // and null is returned.
                            Logger.tag(StringDecoder.decode("","")).log(StringDecoder.decode("","")+networkInstance.getClass().getName());
                        }
                    }

                }


        } catch (Exception ignored) {
            //do nothing
        }

        // Reached after a logged mismatch, a null ad or top ad info, or a caught Exception.
        return null;
    }

}
