/*
 * Given a TopOn splash ad, finds which network adapter served it, digs out that network's own
 * splash object, and returns the Map that AdEcpmUtil.extract builds from it. The path runs from
 * the ad's status to its top ad info, then through AdJsonWrapper lookups keyed by decoded strings:
 * first to the adapter, then one or two members deeper depending on the adapter class.
 * GDTATSplashAdapter and TTATSplashAdapter each have two possible nestings, while the other three
 * adapters have one. A null ad, an unmatched shape or a thrown exception yields null.
 */
package com.b.w.ad.topon.gather;

import ecpm.AdEcpmUtil;
import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import logging.Logger;

import com.anythink.core.api.ATAdInfo;
import com.anythink.network.baidu.BaiduATSplashAdapter;
import com.anythink.network.gdt.GDTATSplashAdapter;
import com.anythink.network.gdt.GDTATSplashEyeAd;
import com.anythink.network.ks.KSATSplashAdapter;
import com.anythink.network.mobrain.MobrainATSplashAdapter;
import com.anythink.network.toutiao.TTATSplashAdapter;
import com.anythink.network.toutiao.TTATSplashEyeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

import java.util.Map;

public class TopOnSplashAdsGather implements AdsGatherer<ATSplashAd>
{
    // Unwraps the network SDK's own splash ad from the TopOn adapter and extracts its data.
    @Override
    public Map gather(ATSplashAd splashAd)
    {
        // A null ad returns before the try, so nothing below has to guard against it.
        if (splashAd == null)
        {
            return null;
        }
        try
        {
            // If this chain throws, for instance on a null status, control drops into the empty
            // catch and the method returns null.
            ATAdInfo atTopAdInfo = splashAd.checkAdStatus().getATTopAdInfo();
            if (atTopAdInfo == null)
            {
                return null;
            }

            // This first lookup yields the adapter object, and its runtime class alone picks the
            // branch below; an adapter outside the five checked classes reaches the logging else.
            AdJsonWrapper wrapper = AdJsonWrapper.of(atTopAdInfo).get(StringDecoder.decode("", ""));
            if (wrapper.value instanceof GDTATSplashAdapter)
            {
                // The adapter may hold the SplashAD directly; if not, a second member is expected
                // to be a GDTATSplashEyeAd that holds the SplashAD one level deeper.
                Object value = wrapper.get(StringDecoder.decode("", "")).value;
                if (value instanceof SplashAD)
                {
                    return AdEcpmUtil.extract(value);
                }
                else
                {
                    wrapper = wrapper.get(StringDecoder.decode("", ""));
                    if (wrapper.value instanceof GDTATSplashEyeAd)
                    {
                        value = wrapper.get(StringDecoder.decode("", "")).value;
                        if (value instanceof SplashAD)
                        {
                            return AdEcpmUtil.extract(value);
                        }
                    }
                }
            }
            else if (wrapper.value instanceof TTATSplashAdapter)
            {
                Object value = wrapper.get(StringDecoder.decode("", "")).value;
                if (value instanceof TTSplashAd)
                {
                    return AdEcpmUtil.extract(value);
                }
                else if (value instanceof TTATSplashEyeAd)
                {
                    // Both lookups restart from the adapter's wrapper, not from the
                    // TTATSplashEyeAd value just tested, so that value only confirms which nesting
                    // applies.
                    value = wrapper.get(StringDecoder.decode("", ""))
                            .get(StringDecoder.decode("", "")).value;
                    if (value instanceof TTSplashAd)
                    {
                        return AdEcpmUtil.extract(value);
                    }
                }
            }
            else if (wrapper.value instanceof KSATSplashAdapter)
            {
                wrapper = wrapper.get(StringDecoder.decode("", ""));
                Object value = wrapper.value;
                if (value instanceof KsSplashScreenAd)
                {
                    return AdEcpmUtil.extract(value);
                }
                else
                {
                    // Logs the unexpected class name, or a decoded placeholder when the member is
                    // null, then falls through to the null return.
                    Logger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("",
                            "") + (wrapper.value == null ? StringDecoder.decode("", "") : wrapper.value.getClass().getName()));
                }
            }
            else if (wrapper.value instanceof MobrainATSplashAdapter)
            {
                wrapper = wrapper.get(StringDecoder.decode("", ""));
                Object value = wrapper.value;
                if (value instanceof GMSplashAd)
                {
                    return AdEcpmUtil.extract(value);
                }
                else
                {
                    Logger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("",
                            "") + (wrapper.value == null ? StringDecoder.decode("", "") : wrapper.value.getClass().getName()));
                }
            }
            else if (wrapper.value instanceof BaiduATSplashAdapter)
            {
                wrapper = wrapper.get(StringDecoder.decode("", ""));
                Object value = wrapper.value;
                if (value instanceof SplashAd)
                {
                    return AdEcpmUtil.extract(value);
                }
                else
                {
                    Logger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("",
                            "") + (wrapper.value == null ? StringDecoder.decode("", "") : wrapper.value.getClass().getName()));
                }
            }
            else
            {
                // If the adapter member itself is null, getClass throws here and the catch turns
                // that into a null result too.
                Logger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", "")
                                + wrapper.value.getClass().getName());
            }
        }
        catch (Exception e)
        {
        }
        // Reached by every path that did not extract, whether by a type mismatch, a log or a
        // swallowed exception.
        return null;
    }
}
