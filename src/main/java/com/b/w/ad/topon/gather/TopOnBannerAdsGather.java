/*
 * Pulls the top-ranked loaded ad out of an ATBannerView and, when a GDT or TT adapter served it,
 * passes the underlying SDK banner object to AdEcpmUtil.extract. The lookup runs through
 * AdJsonWrapper: wrap the ATAdInfo, read one keyed child to reach the network adapter, then read a
 * keyed child of that adapter to reach the SDK ad object. Every return statement yields null, so
 * extract is called only for what it does internally. Any Throwable is swallowed, so a missing
 * key, a changed layout or a null status result also ends in null.
 */
package com.b.w.ad.topon.gather;

import ecpm.AdEcpmUtil;
import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.network.gdt.GDTATBannerAdapter;
import com.anythink.network.toutiao.TTATBannerAdapter;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

public class TopOnBannerAdsGather implements AdsGatherer<ATBannerView> {


    @Override
    public Map gather(ATBannerView bannerView) {
        try {

                if (bannerView!=null) {
                    // checkAdStatus() is called before the null test on its result, so a null
                    // status object throws here and is absorbed by the catch below.
                    ATAdInfo topAdInfo=bannerView.checkAdStatus().getATTopAdInfo();
                    if (topAdInfo!=null) {
                        AdJsonWrapper body=AdJsonWrapper.wrap(topAdInfo);
                        AdJsonWrapper network=body.get(StringDecoder.decode("",""));
                        Object networkInstance=network.value;

                        if (networkInstance instanceof GDTATBannerAdapter) {

                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));
                            Object banner=form.value;

                            if (banner instanceof UnifiedBannerView) {
                                // the banner gatherer collects but does not hand back a map
                                AdEcpmUtil.extract(banner);
                                return null;
                            }

                        }else if (networkInstance instanceof TTATBannerAdapter) {
                            // For the TT adapter two keys are tried in turn. The first is checked
                            // for a TTNativeExpressAd. If that value is anything else, a second
                            // key is read and checked for a TTBannerAd.
                            AdJsonWrapper form=network.get(StringDecoder.decode("",""));

                            if (form.value instanceof TTNativeExpressAd) {
                                AdEcpmUtil.extract(form.value);
                                return null;
                            }else {
                                form=network.get(StringDecoder.decode("",""));
                                if (form.value instanceof TTBannerAd) {
                                    AdEcpmUtil.extract(form.value);
                                    return null;
                                }
                            }

                        }
                    }

                }



        } catch (Throwable ignored) {
            //do nothing
        }

        // Reached when the view or its top ad info is null, when the adapter is neither GDT nor
        // TT, when no field has the expected type, or after a caught Throwable.
        return null;
    }

}
