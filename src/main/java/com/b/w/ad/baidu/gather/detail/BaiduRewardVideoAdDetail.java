package com.b.w.ad.baidu.gather.detail;

import adgather.AdJsonWrapper;

import strings.StringDecoder;

import com.baidu.mobads.sdk.internal.dg;
import com.baidu.mobads.sdk.internal.dm;

import org.json.JSONObject;

public class BaiduRewardVideoAdDetail extends BaiduAdDetail {

    public void parse(JSONObject data) {
        try {
            title = data.optString(StringDecoder.decode("", ""));
            pkgName = data.optString(StringDecoder.decode("", ""));
            desc = data.optString(StringDecoder.decode("", ""));
            creative = data.optString(StringDecoder.decode("", ""));
            compaign = data.optString(StringDecoder.decode("", ""));
            videoLink = data.optString(StringDecoder.decode("", ""));
            type = data.optInt(StringDecoder.decode("", ""));
            width = data.optInt(StringDecoder.decode("", ""));
            height = data.optInt(StringDecoder.decode("", ""));
            landingPage = data.optString(StringDecoder.decode("", ""));
            deepLink = data.optString(StringDecoder.decode("", ""));
            iconUrl = data.optString(StringDecoder.decode("", ""));
            coverUrl = data.optString(StringDecoder.decode("", ""));
        } catch (Exception ignore) {
        }
    }

    public void parse(dg data) {
        try {

            // Walk the SDK's internal fields down to the ad's JSON data
            JSONObject json = AdJsonWrapper.wrap(data).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (null != json) {

                title = json.optString(StringDecoder.decode("", ""));
                pkgName = json.optString(StringDecoder.decode("", ""));
                desc = json.optString(StringDecoder.decode("", ""));
                creative = json.optString(StringDecoder.decode("", ""));
                compaign = json.optString(StringDecoder.decode("", ""));
                videoLink = json.optString(StringDecoder.decode("", ""));
                type = json.optInt(StringDecoder.decode("", ""));
                width = json.optInt(StringDecoder.decode("", ""));
                height = json.optInt(StringDecoder.decode("", ""));
                landingPage = json.optString(StringDecoder.decode("", ""));
                deepLink = json.optString(StringDecoder.decode("", ""));
                iconUrl = json.optString(StringDecoder.decode("", ""));
                coverUrl = json.optString(StringDecoder.decode("", ""));
            }

        } catch (Exception ignore) {
        }
    }

    public void parse(dm data) {
        try {

            // Walk the SDK's internal fields down to the ad's JSON data
            JSONObject json = AdJsonWrapper.wrap(data).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""))
                    .as(JSONObject.class);
            if (null != json) {

                title = json.optString(StringDecoder.decode("", ""));
                pkgName = json.optString(StringDecoder.decode("", ""));
                desc = json.optString(StringDecoder.decode("", ""));
                creative = json.optString(StringDecoder.decode("", ""));
                compaign = json.optString(StringDecoder.decode("", ""));
                videoLink = json.optString(StringDecoder.decode("", ""));
                type = json.optInt(StringDecoder.decode("", ""));
                width = json.optInt(StringDecoder.decode("", ""));
                height = json.optInt(StringDecoder.decode("", ""));
                landingPage = json.optString(StringDecoder.decode("", ""));
                deepLink = json.optString(StringDecoder.decode("", ""));
                iconUrl = json.optString(StringDecoder.decode("", ""));
                coverUrl = json.optString(StringDecoder.decode("", ""));
            }

        } catch (Exception ignore) {
        }
    }
}
