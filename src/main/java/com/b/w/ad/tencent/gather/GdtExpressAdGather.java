package com.b.w.ad.tencent.gather;

import reflection.AdJsonWrapper;
import reflection.AdsGatherer;

import strings.StringDecoder;

import logging.Logger as Log

import com.b.w.ad.tencent.gather.detail.GdtExpressAdDetail;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Map;

import org.json.JSONObject;

public class GdtExpressAdGather implements AdsGatherer<NativeExpressADView> {

    @Override
    public Map gather(NativeExpressADView ads) {
        try {
            // Walks the SDK's internal fields down to the raw ad JSON; falls back to a second path.
            Object nativeAdPage = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", ""))
                    .field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);
            if (nativeAdPage == null) {
                nativeAdPage = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", ""))
                        .field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);
            }
            if (nativeAdPage != null) {

                GdtExpressAdDetail gdtAdDetail = new GdtExpressAdDetail(ads);
                gdtAdDetail.parse((JSONObject) nativeAdPage);

                Log.tag(StringDecoder.decode("", "")).write(gdtAdDetail.toString());
                gdtAdDetail.getAll();
            }
        } catch (Throwable e) {
        }
        return null;
    }
}
