/*
 * Extracts creative metadata from a full-screen video ad, first through a version-specific parser
 * chosen from the SDK plugin version detected on the ad, and otherwise through lookups done here.
 * The switch tries the detected version's parser and then each older one, each inside its own try
 * so that a failing or empty path just moves on; only a non-null value returns early. After the
 * switch, two object layouts are probed in turn and mapped into an AdCreative, whose map form is
 * returned. Null means nothing matched or an exception escaped.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdCreative;
import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class CsjFullVideoAdsGather implements AdsGatherer<TTFullScreenVideoAd> {

    @Override
    public Map gather(TTFullScreenVideoAd ad) {
        try {
            // The version comes from the ad's runtime class, so one gatherer serves ads built by
            // different plugin builds.
            CsjAdPluginVerHelper.CsjAdPluginVer ver = CsjAdPluginVerHelper.getPluginVer(ad.getClass());
            // each version falls through to the parsers of older versions
            switch (ver) {
                case VER_5205:
                    try {
                        // Two layouts are tried for this version: a three-level path first, then a
                        // single key on the ad when that path's value is null; both go to the same
                        // parser.
                        AdJsonWrapper adJsonWrapper = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", ""))
                                .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""));
                        if (adJsonWrapper.value != null) {
                            return CsjAdsGather5205.parse(adJsonWrapper.value);
                        } else {
                            adJsonWrapper = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", ""));
                            if (adJsonWrapper.value != null) {
                                return CsjAdsGather5205.parse(adJsonWrapper.value);
                            }
                        }
                    } catch (Exception e) {
                    }
                // Reached directly for VER_5102, or after the VER_5205 attempts return nothing or
                // throw.
                case VER_5102:
                    try {
                        Object adInfo = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", "")).value;
                        if (adInfo != null) {
                            return CsjAdsGather5102.parse(adInfo);
                        }
                    } catch (Exception e) {
                    }
                case VER_5101:
                    try {
                        Object videoinfo = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", ""))
                                .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).value;
                        if (videoinfo != null) {
                            return CsjAdsGather5101.parse(videoinfo);
                        }
                    } catch (Exception e) {
                    }
                case VER_5007:
                    try {
                        Object videoinfo = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", ""))
                                .get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).value;
                        if (videoinfo != null) {
                            return CsjAdsGather5007.parse(videoinfo);
                        }
                    } catch (Exception e) {
                    }
                    // Control leaves the switch for the generic lookups below only after the
                    // oldest parser fails; versions not listed reach them straight through
                    // default.
                    break;
                default:
                    break;
            }

            {
                // The presence of this key's value selects the first layout; otherwise the second
                // layout below is probed.
                AdJsonWrapper adJsonWrapper = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", ""));

                if (adJsonWrapper.value != null) {
                    AdCreative gather = new AdCreative();
                    // Package name falls back to a second nested key when the first is empty, and
                    // if both are empty it may still be filled from the JSON parsed further down.
                    gather.pkgName = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                    gather.appName = adJsonWrapper.get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).asString();
                    if (TextUtils.isEmpty(gather.pkgName)) {
                        gather.pkgName = adJsonWrapper.get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).asString();
                    }

                    gather.downloadUrl = adJsonWrapper.get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).asString();
                    gather.desc = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                    gather.title = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                    // An empty or null title is replaced by another field's value, which may
                    // itself be empty.
                    if (TextUtils.isEmpty(gather.title)) {
                        gather.title = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                    }
                    gather.buttonText = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                    gather.deepLink = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                    gather.videoLink = adJsonWrapper.get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).asString();
                    gather.coverUrl = adJsonWrapper.get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).asString();
                    // Only the first list entry is read; a null or empty list leaves landingPage
                    // unset.
                    ArrayList landingPages = adJsonWrapper.get(StringDecoder.decode("", "")).as(ArrayList.class);
                    if (landingPages != null) {
                        if (landingPages.size() > 0) {
                            Object landingPage = landingPages.get(0);
                            gather.landingPage = AdJsonWrapper.wrap(landingPage).get(StringDecoder.decode("", "")).asString();
                        }
                    }
                    // In this layout pkgName and appName from the JSON only fill gaps left by the
                    // direct fields, while appVersion and corp are overwritten whenever the string
                    // parses.
                    try {
                        JSONObject info = new JSONObject(adJsonWrapper.get(StringDecoder.decode("", "")).asString());
                        if (TextUtils.isEmpty(gather.pkgName)) {
                            gather.pkgName = info.optString(StringDecoder.decode("", ""));
                        }
                        if (TextUtils.isEmpty(gather.appName)) {
                            gather.appName = info.optString(StringDecoder.decode("", ""));
                        }
                        gather.appVersion = info.optString(StringDecoder.decode("", ""));
                        gather.corp = info.optString(StringDecoder.decode("", ""));
                    } catch (Throwable e) {//not in json format
                        // When the first string is not JSON, a second key's string is parsed with
                        // the same gap-filling rules; if that also fails, the four fields keep
                        // their current values.
                        try {
                            JSONObject info = new JSONObject(adJsonWrapper.get(StringDecoder.decode("", "")).asString());
                            if (TextUtils.isEmpty(gather.pkgName)) {
                                gather.pkgName = info.optString(StringDecoder.decode("", ""));
                            }
                            if (TextUtils.isEmpty(gather.appName)) {
                                gather.appName = info.optString(StringDecoder.decode("", ""));
                            }
                            gather.appVersion = info.optString(StringDecoder.decode("", ""));
                            gather.corp = info.optString(StringDecoder.decode("", ""));
                        } catch (Exception e1) {
                        }
                    }

                    // A missing deep link is looked up inside a JSON string under another key; a
                    // parse failure leaves it empty instead of ending the gather.
                    if (gather.deepLink.isEmpty()) {
                        try {
                            gather.deepLink = new JSONObject(adJsonWrapper.get(StringDecoder.decode("", "")).asString())
                                    .optString(StringDecoder.decode("", ""));
                        } catch (Throwable e) {//not in json format
                        }
                    }
                    return gather.getAll();
                } else {
                    // Second layout, reached when the first key's value is null: a two-level path
                    // whose fields match the express gatherer's creative, campaign and
                    // call-to-action set.
                    adJsonWrapper = AdJsonWrapper.wrap(ad).get(StringDecoder.decode("", "")).get(StringDecoder.decode("", ""));
                    if (adJsonWrapper.value != null) {
                        AdCreative gather = new AdCreative();
                        gather.creative = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                        gather.compaign = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                        gather.cta = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                        gather.deepLink = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                        gather.videoLink = adJsonWrapper.get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).asString();
                        // Here landingPage is read as a plain string, not from the first element
                        // of a list as in the first layout.
                        gather.landingPage = adJsonWrapper.get(StringDecoder.decode("", "")).asString();
                        try {
                            // Unlike the first layout, these four values replace the fields rather
                            // than filling gaps, and a string that is not JSON is skipped without
                            // output.
                            JSONObject info = new JSONObject(adJsonWrapper.get(StringDecoder.decode("", "")).asString());
                            gather.appName = info.optString(StringDecoder.decode("", ""));
                            gather.appVersion = info.optString(StringDecoder.decode("", ""));
                            gather.corp = info.optString(StringDecoder.decode("", ""));
                            gather.pkgName = info.optString(StringDecoder.decode("", ""));
                        } catch (Throwable e) {//not in json format
                        }

                        return gather.getAll();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Null when neither layout has data, or when any step outside the inner try blocks throws,
        // such as the version lookup.
        return null;
    }

}
