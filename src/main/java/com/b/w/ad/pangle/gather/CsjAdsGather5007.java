/*
 * Builds an AdCreative from a Pangle ad object by reading nested fields through AdJsonWrapper, and
 * returns its map, or null for null input or on any exception. Sections are read in a fixed order,
 * and later ones overwrite earlier ones. The order is app info, then ext fallbacks, then text and
 * links, then media, then a flag-gated block that replaces text and media, and last an image list
 * that sets the size.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdJsonWrapper;
import adgather.AdCreative;

import strings.StringDecoder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

public class CsjAdsGather5007 {

    public static Map parse(Object csj) {
        if (csj == null)
            return null;

        try {
            AdJsonWrapper csjWrapper = AdJsonWrapper.wrap(csj);
            AdCreative volcengineAd = new AdCreative();

            AdJsonWrapper infoAd = csjWrapper.get(StringDecoder.decode("", ""));
            // The wrapped value, not the wrapper, is checked before the four app fields are read
            // from this section.
            if (infoAd.value != null) {

                volcengineAd.appName = infoAd.get(StringDecoder.decode("", "")).asString();//应用
                volcengineAd.pkgName = infoAd.get(StringDecoder.decode("", "")).asString();//包名
                volcengineAd.appVersion = infoAd.get(StringDecoder.decode("", "")).asString();//版本
                volcengineAd.corp = infoAd.get(StringDecoder.decode("", "")).asString();//品牌
            }

            AdJsonWrapper extWrapper = csjWrapper.get(StringDecoder.decode("", ""));
            if (extWrapper.value != null) {

                // The ext section is only a fallback for name and package: a null or empty appName
                // from the first section is replaced, while a non-empty one is kept.
                if (TextUtils.isEmpty(volcengineAd.appName))
                    volcengineAd.appName = extWrapper.get(StringDecoder.decode("", "")).asString();//应用

                if (TextUtils.isEmpty(volcengineAd.pkgName))
                    volcengineAd.pkgName = extWrapper.get(StringDecoder.decode("", "")).asString();//包名

                // The downloadUrl, by contrast, is taken from ext whenever ext is present.
                volcengineAd.downloadUrl = extWrapper.get(StringDecoder.decode("", "")).asString();//下载链接
            }

            volcengineAd.title = csjWrapper.get(StringDecoder.decode("", "")).asString();//标题
            volcengineAd.desc = csjWrapper.get(StringDecoder.decode("", "")).asString();//描述
            volcengineAd.buttonText = csjWrapper.get(StringDecoder.decode("", "")).asString();//按钮文本

            // The nested deep link is tried first; a null or empty result falls back to the
            // top-level field.
            volcengineAd.deepLink = csjWrapper.get(StringDecoder.decode("", "")).get(StringDecoder.decode("", "")).asString();
            if (TextUtils.isEmpty(volcengineAd.deepLink)) {
                volcengineAd.deepLink = csjWrapper.get(StringDecoder.decode("", "")).asString();//深链接
            }

            volcengineAd.coverUrl = csjWrapper.get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).asString();//图片

            volcengineAd.videoLink = csjWrapper.get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).asString();
            volcengineAd.endCard = csjWrapper.get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).asString();

            volcengineAd.iconUrl = csjWrapper.get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).asString();//应用图标

            // This uses the same fallback as the deep link: the top-level page first, and the
            // nested one only when that is empty.
            volcengineAd.landingPage = csjWrapper.get(StringDecoder.decode("", "")).asString();//网页链接
            if (TextUtils.isEmpty(volcengineAd.landingPage)) {
                volcengineAd.landingPage = csjWrapper.get(StringDecoder.decode("", ""))
                        .get(StringDecoder.decode("", "")).asString();//网页链接
            }

            // Boolean.TRUE.equals turns a missing or null flag into false, so the block runs only
            // for an explicit true.
            boolean window = Boolean.TRUE.equals(csjWrapper.get(StringDecoder.decode("", ""))
                    .get(StringDecoder.decode("", "")).as(Boolean.class));
            if (window) {
                // These reads replace desc, video, cover and icon unconditionally, even with null,
                // which discards the values set above.
                volcengineAd.desc = csjWrapper.get(StringDecoder.decode("", ""))
                        .get(StringDecoder.decode("", "")).asString();

                volcengineAd.videoLink = csjWrapper.get(StringDecoder.decode("", ""))
                        .get(StringDecoder.decode("", "")).asString();

                volcengineAd.coverUrl = csjWrapper.get(StringDecoder.decode("", ""))
                        .get(StringDecoder.decode("", "")).asString();//图片

                volcengineAd.iconUrl = csjWrapper.get(StringDecoder.decode("", ""))
                        .get(StringDecoder.decode("", "")).asString();//应用图标

                // A value that is not an Integer throws ClassCastException, which ends the whole
                // parse with null.
                volcengineAd.width = (Integer) csjWrapper.get(StringDecoder.decode("", ""))
                        .get(StringDecoder.decode("", "")).value;

                volcengineAd.height = (Integer) csjWrapper.get(StringDecoder.decode("", ""))
                        .get(StringDecoder.decode("", "")).value;
            }

            // The image list runs last, so its first entry's size wins. For example, 720x1280 from
            // the flag block and 1080x1920 in the first image give 1080x1920. The cover comes from
            // this list only when it is still empty.
            ArrayList volcengineImageList = csjWrapper.get(StringDecoder.decode("", "")).as(ArrayList.class);
            if (volcengineImageList != null && volcengineImageList.size() > 0) {

                volcengineAd.width = (Integer) AdJsonWrapper.wrap(volcengineImageList.get(0))
                        .get(StringDecoder.decode("", "")).value;
                volcengineAd.height = (Integer) AdJsonWrapper.wrap(volcengineImageList.get(0))
                        .get(StringDecoder.decode("", "")).value;

                if (TextUtils.isEmpty(volcengineAd.coverUrl)) {
                    volcengineAd.coverUrl = AdJsonWrapper.wrap(volcengineImageList.get(0))
                            .get(StringDecoder.decode("", "")).asString();//图片
                }
            }

            // Any exception drops the partly filled creative, and null is returned instead of a
            // partial map.
            return volcengineAd.getAll();
        } catch (Exception e) { }
        return null;
    }
}
