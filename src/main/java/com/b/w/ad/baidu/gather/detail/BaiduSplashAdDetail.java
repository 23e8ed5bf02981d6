package com.b.w.ad.baidu.gather.detail;

import adgather.AdJsonWrapper;

import strings.StringDecoder;

import com.baidu.mobads.sdk.internal.dn;

import org.json.JSONObject;

public class BaiduSplashAdDetail extends BaiduAdDetail {

    public void parse(dn ad) {
        try {
            // walk the SDK object's nested fields down to its ad JSON
            Object details = AdJsonWrapper.wrap(ad)
                    .opt(StringDecoder.decode("", ""))
                    .opt(StringDecoder.decode("", ""))
                    .opt(StringDecoder.decode("", ""))
                    .opt(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (details != null) {
                JSONObject obj = (JSONObject) details;
                title = obj.optString(StringDecoder.decode("", ""));
                pkgName = obj.optString(StringDecoder.decode("", ""));
                desc = obj.optString(StringDecoder.decode("", ""));
                creative = obj.optString(StringDecoder.decode("", ""));
                compaign = obj.optString(StringDecoder.decode("", ""));
                videoLink = obj.optString(StringDecoder.decode("", ""));
                type = obj.optInt(StringDecoder.decode("", ""));
                width = obj.optInt(StringDecoder.decode("", ""));
                height = obj.optInt(StringDecoder.decode("", ""));
                landingPage = obj.optString(StringDecoder.decode("", ""));
                deepLink = obj.optString(StringDecoder.decode("", ""));
                iconUrl = obj.optString(StringDecoder.decode("", ""));
                coverUrl = obj.optString(StringDecoder.decode("", ""));
            }
        } catch (Exception ignore) {
        }
    }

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
