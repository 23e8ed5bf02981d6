/*
 * Fills the inherited detail fields of a splash ad from its JSON. That JSON comes either from
 * walking down from a dn object or from a JSON object passed in directly. Both parse methods
 * assign the same thirteen fields in the same order: title, package, text, creative, campaign,
 * video link, type, size, links and images. If an exception is thrown partway through, fields
 * assigned before it keep their new values, later ones keep their old values, and the exception is
 * swallowed.
 */
package com.b.w.ad.baidu.gather.detail;

import adgather.AdJsonWrapper;

import strings.StringDecoder;

import com.baidu.mobads.sdk.internal.dn;

import org.json.JSONObject;

public class BaiduSplashAdDetail extends BaiduAdDetail {

    /**
     * If the nested lookup yields null or throws, no field is changed.
     */
    public void parse(dn ad) {
        try {
            // walk the SDK object's nested fields down to its ad JSON
            JSONObject details = AdJsonWrapper.wrap(ad)
                    .opt(StringDecoder.decode("", ""))
                    .opt(StringDecoder.decode("", ""))
                    .opt(StringDecoder.decode("", ""))
                    .opt(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (details != null) {
                // optString gives an empty string and optInt gives 0 when a key is missing, so
                // absent values are stored as empty or 0 instead of raising.
                title = details.optString(StringDecoder.decode("", ""));
                pkgName = details.optString(StringDecoder.decode("", ""));
                desc = details.optString(StringDecoder.decode("", ""));
                creative = details.optString(StringDecoder.decode("", ""));
                compaign = details.optString(StringDecoder.decode("", ""));
                videoLink = details.optString(StringDecoder.decode("", ""));
                type = details.optInt(StringDecoder.decode("", ""));
                width = details.optInt(StringDecoder.decode("", ""));
                height = details.optInt(StringDecoder.decode("", ""));
                landingPage = details.optString(StringDecoder.decode("", ""));
                deepLink = details.optString(StringDecoder.decode("", ""));
                iconUrl = details.optString(StringDecoder.decode("", ""));
                coverUrl = details.optString(StringDecoder.decode("", ""));
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Applies the same field mapping to an ad JSON the caller already holds; a null adJson throws
     * on the first read, which is caught, so nothing is set.
     */
    public void parse(JSONObject adJson) {
        try {
            title = adJson.optString(StringDecoder.decode("", ""));
            pkgName = adJson.optString(StringDecoder.decode("", ""));
            desc = adJson.optString(StringDecoder.decode("", ""));
            creative = adJson.optString(StringDecoder.decode("", ""));
            compaign = adJson.optString(StringDecoder.decode("", ""));
            videoLink = adJson.optString(StringDecoder.decode("", ""));
            type = adJson.optInt(StringDecoder.decode("", ""));
            width = adJson.optInt(StringDecoder.decode("", ""));
            height = adJson.optInt(StringDecoder.decode("", ""));
            landingPage = adJson.optString(StringDecoder.decode("", ""));
            deepLink = adJson.optString(StringDecoder.decode("", ""));
            iconUrl = adJson.optString(StringDecoder.decode("", ""));
            coverUrl = adJson.optString(StringDecoder.decode("", ""));
        } catch (Exception ignore) {
        }
    }
}
