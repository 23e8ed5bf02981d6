/*
 * Extends the base Kwad detail with media, link and icon fields taken from optional sections of an
 * AdInfo. Each section is null-guarded, so a missing one leaves its fields unset. The gatherers
 * for full-screen, interstitial and reward video ads all use this class.
 */
package com.b.w.ad.ks.gather.detail;

import strings.StringDecoder;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.HashMap;
import java.util.List;

public class KsRewardVideoAdDetail extends KsAdDetail {
    public static final String TAG = StringDecoder.decode("", "");
    public static final String KS_VIDEO_URL = StringDecoder.decode("", "");
    public static final String KS_COVER_URL = StringDecoder.decode("", "");
    public static final String KS_COVER_WIDTH = StringDecoder.decode("", "");
    public static final String KS_VIDEO_HEIGHT = StringDecoder.decode("", "");

    @Override
    public HashMap getAll() {
        return super.getAll();
    }

    @Override
    public void parse(AdInfo info) {
        super.parse(info);

        if (info.adMaterialInfo != null) {
            List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = info.adMaterialInfo.materialFeatureList;
            if (materialFeatureList != null && !materialFeatureList.isEmpty()) {
                // Only the first material feature is used; in a two-entry list, for example, the
                // second entry's URL, cover and size are ignored.
                videoLink = info.adMaterialInfo.materialFeatureList.get(0).materialUrl;
                coverUrl = info.adMaterialInfo.materialFeatureList.get(0).coverUrl;
                width = info.adMaterialInfo.materialFeatureList.get(0).width;
                height = info.adMaterialInfo.materialFeatureList.get(0).height;
            }
        }

        if (info.adConversionInfo != null) {
            downloadUrl = info.adConversionInfo.appDownloadUrl;
            deepLink = info.adConversionInfo.deeplinkUrl;
            landingPage = info.adConversionInfo.h5Url;
        }

        if (info.advertiserInfo != null) {
            iconUrl = info.advertiserInfo.portraitUrl;
        }

        // This runs after the conversion block, so a present downloadSafeInfo overrides
        // appDownloadUrl, even when autoDownloadUrl is null.
        if (info.downloadSafeInfo != null) {
            downloadUrl = info.downloadSafeInfo.autoDownloadUrl;
        }
    }
}
