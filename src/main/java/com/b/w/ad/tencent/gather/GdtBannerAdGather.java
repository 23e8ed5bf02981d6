/*
 * Pulls the raw ad JSON out of a UnifiedBannerView by following a chain of internal fields through
 * AdJsonWrapper, then hands it to a GdtAdDetail, which parses it and supplies the map that is
 * returned. Two of the steps land on arrays, and the walk goes on from element 0 of each before
 * four more field steps reach the JSONObject. If any step gives null or throws, the method returns
 * null.
 */
package com.b.w.ad.tencent.gather;

import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import logging.Logger;

import com.b.w.ad.tencent.gather.detail.GdtAdDetail;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

import org.json.JSONObject;

public class GdtBannerAdGather implements AdsGatherer<UnifiedBannerView> {

    @Override
    public Map gather(UnifiedBannerView ads) {
        try {
            // Walks the SDK's internal fields down to the raw ad JSON.
            Object[] bannerView = AdJsonWrapper.wrap(ads).field(StringDecoder.decode("", "")).as(Object[].class);
            // Only the first element is followed; a null or empty array means no ad data, and the
            // method falls through to null.
            if (bannerView != null && bannerView.length > 0) {

                Object[] relativeLayout = AdJsonWrapper.wrap(bannerView[0]).field(StringDecoder.decode("", "")).as(Object[].class);

                if (relativeLayout != null && relativeLayout.length > 0) {

                    JSONObject iAdBannerView = AdJsonWrapper.wrap(relativeLayout[0]).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).field(StringDecoder.decode("", "")).as(JSONObject.class);

                    if (iAdBannerView != null) {

                        GdtAdDetail gdtAdDetail = new GdtAdDetail();
                        gdtAdDetail.parse(iAdBannerView);

                        Logger.tag(StringDecoder.decode("", "")).log(gdtAdDetail.toString());
                        return gdtAdDetail.getAll();
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Reached when a step comes back null and also after any Throwable, so callers must treat
        // null as nothing gathered.
        return null;
    }

}
