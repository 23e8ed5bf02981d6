/*
 * Finds the SDK ad object behind the top loaded ATInterstitial ad and returns the map that
 * AdEcpmUtil.extract builds from it. AdJsonWrapper walks from the wrapped ATAdInfo to its network
 * adapter, and the adapter's class picks which network's field lookups run. Within a network the
 * lookups run in a fixed order and the first value of the expected type wins, so that order
 * decides which object is used when more than one field is filled. Only Exception is caught here,
 * unlike the banner gatherer's Throwable, so an Error propagates to the caller.
 */
package com.b.w.ad.topon.gather;

import ecpm.AdEcpmUtil;
import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.network.baidu.BaiduATInterstitialAdapter;
import com.anythink.network.gdt.GDTATInterstitialAdapter;
import com.anythink.network.ks.KSATInterstitialAdapter;
import com.anythink.network.mobrain.MobrainATInterstitialAdapter;
import com.anythink.network.toutiao.TTATInterstitialAdapter;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

public class TopOnInterstitialAdsGather implements AdsGatherer<ATInterstitial> {

    @Override
    public Map gather(ATInterstitial interstitial) {
        try {

                if (interstitial!=null) {
                    // If checkAdStatus() returns null, the resulting NullPointerException is
                    // caught and gather returns null.
                    ATAdInfo topAdInfo=interstitial.checkAdStatus().getATTopAdInfo();
                    if (topAdInfo!=null) {
                        AdJsonWrapper body=AdJsonWrapper.wrap(topAdInfo);
                        // The adapter found under this key picks the branch below. If
                        // network.value is null, no instanceof test matches and the method falls
                        // through to the final null.
                        AdJsonWrapper network=body.get(StringDecoder.decode("",""));
                        Object networkInstance=network.value;

                        if (networkInstance instanceof GDTATInterstitialAdapter) {

                            // GDT gets a single lookup; a value that is not a
                            // UnifiedInterstitialAD skips the return and ends in null.
                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));
                            Object banner=form.value;

                            if (banner instanceof UnifiedInterstitialAD) {
                                return AdEcpmUtil.extract(banner);
                            }

                        }else if (networkInstance instanceof TTATInterstitialAdapter) {

                            /*TTInteractionAd*/
                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));


                            // instanceof is already false for null, so a null field simply moves
                            // on to the next lookup without throwing.
                            if (form.value!=null) {
                                if (form.value instanceof TTInteractionAd) {
                                    return AdEcpmUtil.extract(form.value);
                                }
                            }

                            // Reached only when the first TT field is null or of another type.
                            // This key is checked for a full-screen video ad, and the next one for
                            // an express ad.
                            form=network.get(StringDecoder.decode("",""));

                            if (form.value!=null) {
                                if (form.value instanceof  TTFullScreenVideoAd) {
                                    return AdEcpmUtil.extract(form.value);
                                }
                            }

                            // This is the last TT lookup; a miss here leaves the branch and
                            // returns null at the end.
                            form=network.get(StringDecoder.decode("",""));

                            if (form.value!=null) {
                                if (form.value instanceof  TTNativeExpressAd) {
                                    return AdEcpmUtil.extract(form.value);
                                }
                            }

                        }else if (networkInstance instanceof MobrainATInterstitialAdapter) {

                            // form is reassigned by each of the three Mobrain lookups, in the
                            // order full video, interstitial, interstitial full. The first match
                            // returns immediately, so a later field is read only when every
                            // earlier one missed.
                            AdJsonWrapper form;

                            //GMFullVideoAd
                            form=network.get(StringDecoder.decode("",""));
                            if (form.value!=null) {
                                if (form.value instanceof GMFullVideoAd) {
                                    return AdEcpmUtil.extract(form.value);
                                }
                            }

                            //GMInterstitialAd
                            {
                                form=network.get(StringDecoder.decode("",""));

                                if (form.value!=null) {
                                    if (form.value instanceof GMInterstitialAd) {
                                        return AdEcpmUtil.extract(form.value);
                                    }
                                }
                            }

                            //GMInterstitialFullAd
                            {
                                form=network.get(StringDecoder.decode("",""));
                                if (form.value!=null) {
                                    if (form.value instanceof GMInterstitialFullAd) {
                                        return AdEcpmUtil.extract(form.value);
                                    }
                                }
                            }

                        }else if (networkInstance instanceof BaiduATInterstitialAdapter) {

                            // The Baidu lookups run in the order interstitial, full-screen video,
                            // express interstitial, each reading its own key from the same adapter
                            // wrapper.
                            AdJsonWrapper form;

                            //InterstitialAd
                            {
                                form=network.get(StringDecoder.decode("",""));

                                if (form.value!=null) {
                                    if (form.value instanceof InterstitialAd) {
                                        return AdEcpmUtil.extract(form.value);
                                    }
                                }
                            }

                            //FullScreenVideoAd
                            {
                                form=network.get(StringDecoder.decode("",""));

                                if (form.value!=null) {
                                    if (form.value instanceof FullScreenVideoAd) {
                                        return AdEcpmUtil.extract(form.value);
                                    }
                                }
                            }

                            //ExpressInterstitialAd
                            {
                                form=network.get(StringDecoder.decode("",""));

                                if (form.value!=null) {
                                    if (form.value instanceof ExpressInterstitialAd) {
                                        return AdEcpmUtil.extract(form.value);
                                    }
                                }
                            }



                        }else if (networkInstance instanceof KSATInterstitialAdapter) {

                            // For KS, the interstitial field is tried before the full-screen video
                            // field. If neither matches, control leaves the if-chain and reaches
                            // the final null.
                            AdJsonWrapper form;

                            //KsInterstitialAd
                            {
                                form=network.get(StringDecoder.decode("",""));

                                if (form.value!=null) {
                                    if (form.value instanceof KsInterstitialAd) {
                                        return AdEcpmUtil.extract(form.value);
                                    }
                                }
                            }

                            //KsFullScreenVideoAd
                            {
                                form=network.get(StringDecoder.decode("",""));

                                if (form.value!=null) {
                                    if (form.value instanceof KsFullScreenVideoAd) {
                                        return AdEcpmUtil.extract(form.value);
                                    }
                                }
                            }

                        }

                    }

                }



        } catch (Exception ignored) {
            //do nothing
        }

        // null means nothing matched, the adapter belongs to none of the listed networks, or an
        // Exception was caught.
        return null;
    }

}
