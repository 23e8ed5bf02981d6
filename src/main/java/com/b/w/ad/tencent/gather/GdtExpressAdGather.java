/*
 * Extracts ad JSON from a NativeExpressADView by walking its fields through AdJsonWrapper. If the
 * first chain yields no JSONObject, it tries a second chain that is one step longer. The JSON goes
 * to a GdtExpressAdDetail built around the view itself, and that detail's getAll map is returned.
 * Null means neither chain produced a JSONObject or something was thrown.
 */
package com.b.w.ad.tencent.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import logging.Logger;

import com.b.w.ad.tencent.gather.detail.GdtExpressAdDetail;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Map;

import org.json.JSONObject;

public class GdtExpressAdGather implements AdsGatherer<NativeExpressADView> {

    @Override
    public Map gather(NativeExpressADView ads) {
        try {
            // Walks the SDK's internal fields down to the raw ad JSON; falls back to a second path.
            JSONObject nativeAdPage = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", ""))
                    .field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);
            // The second chain runs only when the first produced null, so a view that matches the
            // first chain is not walked twice.
            if (nativeAdPage == null) {
                nativeAdPage = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", ""))
                        .field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);
            }
            if (nativeAdPage != null) {

                GdtExpressAdDetail gdtAdDetail = new GdtExpressAdDetail(ads);
                gdtAdDetail.parse(nativeAdPage);

                Logger.tag(StringDecoder.decode("", "")).log(gdtAdDetail.toString());
                return gdtAdDetail.getAll();
            }
        } catch (Throwable e) {
        }
        return null;
    }
}
