/*
 * Fills the fields inherited from BaiduAdDetail from one JSON object, reading each value under a
 * decoded key.
 */
package com.b.w.ad.baidu.gather.detail;

import strings.StringDecoder;

import org.json.JSONObject;

public class BaiduInterstitialAdDetail extends BaiduAdDetail {

    /**
     * optString and optInt return an empty string or 0 for a missing key instead of throwing; any
     * other exception is swallowed, so fields assigned before it keep their new values and the
     * rest stay unchanged.
     */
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
}
