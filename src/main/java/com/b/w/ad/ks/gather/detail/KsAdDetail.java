/*
 * Base detail for the Kwad ads: it extends AdCreative and copies app identity and ad text from an
 * AdInfo's adBaseInfo into the inherited fields that getAll returns. KsRewardVideoAdDetail runs
 * this parse first and then adds media and link fields.
 */
package com.b.w.ad.ks.gather.detail;

import adgather.AdCreative;

import strings.StringDecoder;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.HashMap;

public class KsAdDetail extends AdCreative {
    public static final String TAG = StringDecoder.decode("", "");
    public static final String KS_APP_NAME = StringDecoder.decode("", "");
    public static final String KS_PKG_NAME = StringDecoder.decode("", "");
    public static final String KS_CORP_NAME = StringDecoder.decode("", "");
    public static final String KS_APP_VERSION = StringDecoder.decode("", "");
    public static final String KS_BUTTON_TEXT = StringDecoder.decode("", "");
    public static final String KS_TEXT = StringDecoder.decode("", "");
    public static final String KS_ECPM = StringDecoder.decode("", "");

    @Override
    public HashMap getAll() {
        return super.getAll();
    }

    /**
     * Both info and its adBaseInfo must be non-null; otherwise a NullPointerException is thrown,
     * which the gatherers catch and report as null.
     */
    public void parse(AdInfo info) {
        AdInfo.AdBaseInfo adBaseInfo = info.adBaseInfo;
        appName = adBaseInfo.appName;
        pkgName = adBaseInfo.appPackageName;
        corp = adBaseInfo.corporationName;
        appVersion = adBaseInfo.appVersion;
        title = adBaseInfo.productName;
        desc = adBaseInfo.adDescription;
        buttonText = adBaseInfo.adActionDescription;
    }
}
