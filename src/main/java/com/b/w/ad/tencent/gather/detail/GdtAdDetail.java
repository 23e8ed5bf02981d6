/*
 * Extends the shared creative record with two image URLs and fills its fields from a Tencent GDT
 * ad JSON object in parse(), then exposes them through getAll() and toString(). Each subclass in
 * this package wraps one SDK ad object and overrides getAll(): it starts from this class's map and
 * adds values read from that object. getTypeDesc() turns the SDK's pattern type number into a
 * label for those maps. parse() has to run before getAll() or toString() for the parsed fields to
 * be set.
 */
package com.b.w.ad.tencent.gather.detail;

import formatter.DetailFormatter;

import adgather.AdCreative;

import strings.StringDecoder;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class GdtAdDetail extends AdCreative {


    public static final String TAG = StringDecoder.decode("", "");

    /**
     * First image URL from parse(); getAll() adds it only when it is non-empty.
     */
    public String adImage1;

    /**
     * Second image URL from parse(); toString() reads it, but getAll() does not add it.
     */
    public String adImage2;

    /**
     * Maps the SDK's ad pattern type to a label. Values 1 to 4 each get a fixed decoded string.
     * Any other value, such as 0 or 7, falls to the default, which appends the number to a decoded
     * prefix, giving prefix + "7".
     */
    public static String getTypeDesc(int patternType){
        switch (patternType){
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                return StringDecoder.decode("", "");
            case 3:
                return StringDecoder.decode("", "");
            case 4:
                return StringDecoder.decode("", "");
            default:
                return StringDecoder.decode("", "") + patternType;


        }
    }


    public static final String GDT_AD_KEY_TEXT = StringDecoder.decode("", "");

    public static final String GDT_AD_KEY_DESC = StringDecoder.decode("", "");

    public static final String GDT_AD_KEY_CTA = StringDecoder.decode("", "");

    public static final String GDT_AD_KEY_COP = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_LP = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_ECPM_LEVEL = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_ECPM = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_ANN = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_REWARD_TYPE = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_IMAGE1 = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_IMAGE2 = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_PATTERN = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_WIDTH = StringDecoder.decode("", "");
    public static final String GDT_AD_KEY_HEIGHT = StringDecoder.decode("", "");

    public static final String GDT_AD_VIDEO = StringDecoder.decode("", "");

    @Override
    public HashMap getAll() {
        // Starts from the base class's map and adds to it. The subclasses call this and then add
        // their own entries, so one map object is passed up the chain and filled in layers.
        HashMap ret = super.getAll();

        if (!TextUtils.isEmpty(this.adImage1)) {
            ret.put(StringDecoder.decode("", ""), this.adImage1);
        }
        return ret;
    }

    /**
     * Copies fields out of one ad JSON object. optString gives an empty string and optInt gives 0
     * for a missing key, so an absent field overwrites any earlier value with "" or 0 instead of
     * keeping it. The exceptions are pkgName and downloadUrl, which are assigned only when their
     * keys exist.
     */
    public void parse(JSONObject adJson) {
        this.title = adJson.optString(StringDecoder.decode("", ""));
        this.desc = adJson.optString(StringDecoder.decode("", ""));
        this.buttonText = adJson.optString(StringDecoder.decode("", ""));
        this.deepLink = adJson.optString(StringDecoder.decode("", ""));
        this.corp = adJson.optString(StringDecoder.decode("", ""));
        this.videoLink = adJson.optString(StringDecoder.decode("", ""));
        this.landingPage = adJson.optString(StringDecoder.decode("", ""));
        this.endCard = adJson.optString(StringDecoder.decode("", ""));

        // The nested app object is optional. When it is missing, appName, appVersion, pkgName and
        // downloadUrl keep whatever they already held.
        JSONObject appInfo = adJson.optJSONObject(StringDecoder.decode("", ""));
        if (null != appInfo){
            this.appName = appInfo.optString(StringDecoder.decode("", ""));
            this.appVersion = appInfo.optString(StringDecoder.decode("", ""));
            // Two keys may carry the package name. The first one present wins, and if neither
            // exists pkgName is left untouched.
            if (appInfo.has(StringDecoder.decode("", ""))) {
                this.pkgName = appInfo.optString(StringDecoder.decode("", ""));
            } else if (appInfo.has(StringDecoder.decode("", ""))) {
                this.pkgName = appInfo.optString(StringDecoder.decode("", ""));
            }
            if (appInfo.has(StringDecoder.decode("", ""))) {
                this.downloadUrl = appInfo.optString(StringDecoder.decode("", ""));
            }
        }


        this.iconUrl = adJson.optString(StringDecoder.decode("", ""));
        this.adImage1 = adJson.optString(StringDecoder.decode("", ""));
        this.adImage2 = adJson.optString(StringDecoder.decode("", ""));


        // Type becomes 0 when its key is absent.
        this.type = adJson.optInt(StringDecoder.decode("", ""));
        // fall back to another key when no landing page was given
        if (TextUtils.isEmpty(this.landingPage)) {
            this.landingPage = adJson.optString(StringDecoder.decode("", ""));
        }


        // Width and height become 0 when their keys are absent.
        this.width = adJson.optInt(StringDecoder.decode("", ""));
        this.height = adJson.optInt(StringDecoder.decode("", ""));

    }

    @Override
    public String toString() {
        // Builds a labelled dump of the fields, closing each value with a single quote.
        // downloadUrl and the closing brace are passed separately to DetailFormatter.format
        // together with the built text.
        return DetailFormatter.format(new StringBuilder().append(StringDecoder.decode("", "")).append(corp).append('\'')
                .append(StringDecoder.decode("", "")).append(pkgName).append('\'')
                .append(StringDecoder.decode("", "")).append(creative).append('\'')
                .append(StringDecoder.decode("", "")).append(compaign).append('\'')
                .append(StringDecoder.decode("", "")).append(cta).append('\'')
                .append(StringDecoder.decode("", "")).append(deepLink).append('\'')
                .append(StringDecoder.decode("", "")).append(landingPage).append('\'')
                .append(StringDecoder.decode("", "")).append(pkgName).append('\'')
                .append(StringDecoder.decode("", "")).append(videoLink).append('\'')
                .append(StringDecoder.decode("", "")).append(adImage2).append('\'')
                .append(StringDecoder.decode("", "")), downloadUrl, "'}");
    }
}
