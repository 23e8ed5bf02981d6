/*
 * Extracts creative metadata from a native express ad by walking its internal object graph with
 * AdJsonWrapper and decoded keys, copying string fields into an AdCreative and returning its map
 * form. Most fields come from one nested object, the landing page from the first element of a
 * list, and app details from a JSON string parsed separately. Any other exception yields null.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdCreative;
import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import logging.Logger;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class CsjExpressAdsGather implements AdsGatherer<TTNativeExpressAd> {
    @Override
    public Map gather(TTNativeExpressAd ad) {
        try {
            // All field lookups below are relative to this nested object rather than to the ad
            // itself.
            AdJsonWrapper root = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", ""));

            AdCreative gather = new AdCreative();
            gather.creative = root.get(StringDecoder.decode("", "")).asString();
            gather.compaign = root.get(StringDecoder.decode("", "")).asString();
            gather.cta = root.get(StringDecoder.decode("", "")).asString();
            gather.deepLink = root.get(StringDecoder.decode("", "")).asString();

            // Only the first landing page is kept, by wrapping that element again to read one of
            // its fields; a null or empty list leaves landingPage unset.
            ArrayList landingPages = root.get(StringDecoder.decode("", "")).as(ArrayList.class);

            if (landingPages != null) {
                if (landingPages.size() > 0) {
                    Object landingPage = landingPages.get(0);
                    gather.landingPage = AdJsonWrapper.wrap(landingPage).get(StringDecoder.decode("", "")).asString();
                }
            }

            // Parsed in its own try so that a string that is not JSON only loses these four app
            // fields, while the fields already set above still reach the result.
            try {
                JSONObject info = new JSONObject(root.get(StringDecoder.decode("", "")).asString());
                gather.appName = info.optString(StringDecoder.decode("", ""));
                gather.appVersion = info.optString(StringDecoder.decode("", ""));
                gather.corp = info.optString(StringDecoder.decode("", ""));
                gather.pkgName = info.optString(StringDecoder.decode("", ""));
            } catch (Throwable e) {//not in json format
                e.printStackTrace();
            }
            Logger.tag(StringDecoder.decode("", "")).log(gather.toString());
            return gather.getAll();
        } catch (Exception e) {
            // An exception outside the JSON block discards any partially filled fields.
            return null;
        }
    }
}
