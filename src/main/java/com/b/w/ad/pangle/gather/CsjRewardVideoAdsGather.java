/*
 * Pulls ad creative details out of a Pangle reward video ad by walking nested members through
 * AdJsonWrapper. The plugin version is detected from the ad's runtime class, and it picks the
 * first layout to try. Each versioned layout hands its material to the matching CsjAdsGather
 * parser; if that lookup is empty or throws, control drops to the next older layout. The default
 * branch builds an AdCreative field by field from two older layouts and returns its getAll map.
 * Null comes back when no version is detected or no layout yields data.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdCreative;
import adgather.AdJsonWrapper;
import adgather.AdsGatherer;

import strings.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class CsjRewardVideoAdsGather implements AdsGatherer<TTRewardVideoAd> {
  @Override
  public Map gather(TTRewardVideoAd pangleAds) {
    Object material;
    CsjAdPluginVerHelper.CsjAdPluginVer pluginVer;
    try {
      // Version detection uses the ad's runtime class. A failure there, or a null version, ends
      // the call with null before any member lookup is made.
      pluginVer = CsjAdPluginVerHelper.getPluginVer(pangleAds.getClass());
    } catch (Exception e) {
      return null;
    }
    if (null == pluginVer) {
      return null;
    }

    // Each plugin version falls through to the older layouts when its lookup yields nothing.
    switch (pluginVer) {
      // This version tries two paths: a three-step one, then a one-step one. Whichever yields a
      // value first goes to the 5205 parser.
      case VER_5205:
        try {
          material = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
                  .child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
                  .value;
          if (null == material) {
            material = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
                    .value;
          }
          if (null != material) {
            return CsjAdsGather5205.parse(material);
          }
        } catch (Exception e) {
        }
        // fall through
      case VER_5102:
        // A one-step path whose value is handed to the 5102 parser.
        try {
          material = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
                  .value;
          if (null != material) {
            return CsjAdsGather5102.parse(material);
          }
        } catch (Exception e) {
        }
        // fall through
      case VER_5101:
        // Each case starts a fresh wrap of the ad, so nothing from a failed newer case carries
        // over. Exceptions are swallowed so that the next case still runs.
        try {
          material = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
                  .child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
                  .value;
          if (null != material) {
            return CsjAdsGather5101.parse(material);
          }
        } catch (Exception e) {
        }
        // fall through
      case VER_5007:
        try {
          material = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
                  .child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
                  .value;
          if (null != material) {
            return CsjAdsGather5007.parse(material);
          }
        } catch (Exception e) {
        }
        // fall through
      default:
        // Reached directly for any version without its own case, or after every newer lookup came
        // up empty. An exception anywhere in this block skips both older layouts and leads to the
        // null return.
        try {
          AdJsonWrapper wrapper = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""));
          if (null != wrapper.value) {
            AdCreative dest = new AdCreative();
            dest.pkgName = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.appName = wrapper.child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
                    .asString();
            // The package name falls back to a nested member only when the direct member gave an
            // empty or null string.
            if (TextUtils.isEmpty(dest.pkgName)) {
              dest.pkgName = wrapper.child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
                      .asString();
            }
            dest.downloadUrl = wrapper.child(StringDecoder.decode("", "")).child(StringDecoder.decode("", "")).asString();
            dest.desc = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.title = wrapper.child(StringDecoder.decode("", "")).asString();
            if (TextUtils.isEmpty(dest.title)) {
              dest.title = wrapper.child(StringDecoder.decode("", "")).asString();
            }
            dest.buttonText = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.deepLink = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.videoLink = wrapper.child(StringDecoder.decode("", "")).child(StringDecoder.decode("", "")).asString();
            dest.coverUrl = wrapper.child(StringDecoder.decode("", "")).child(StringDecoder.decode("", "")).asString();
            // Only the first landing entry is used. A null or empty list leaves landingPage unset.
            ArrayList landURLs = wrapper.child(StringDecoder.decode("", "")).cast(ArrayList.class);
            if ((null != landURLs) && landURLs.size() > 0) {
              dest.landingPage = AdJsonWrapper.wrap(landURLs.get(0)).child(StringDecoder.decode("", "")).asString();
            }

            // Package and app name are taken from the parsed JSON only if they are still empty, so
            // the direct members win. appVersion and corp are always overwritten, and optString
            // gives an empty string for a missing key.
            try {
              JSONObject attrin = new JSONObject(wrapper.child(StringDecoder.decode("", "")).asString());
              if (TextUtils.isEmpty(dest.pkgName)) {
                dest.pkgName = attrin.optString(StringDecoder.decode("", ""));
              }
              if (TextUtils.isEmpty(dest.appName)) {
                dest.appName = attrin.optString(StringDecoder.decode("", ""));
              }
              dest.appVersion = attrin.optString(StringDecoder.decode("", ""));
              dest.corp = attrin.optString(StringDecoder.decode("", ""));
            } catch (Throwable ignored) {
              // If the first member cannot be parsed as JSON, the same fields are read from a
              // second member. A failure there leaves them as they were.
              try {
                JSONObject attrin = new JSONObject(wrapper.child(StringDecoder.decode("", "")).asString());
                if (TextUtils.isEmpty(dest.pkgName)) {
                  dest.pkgName = attrin.optString(StringDecoder.decode("", ""));
                }
                if (TextUtils.isEmpty(dest.appName)) {
                  dest.appName = attrin.optString(StringDecoder.decode("", ""));
                }
                dest.appVersion = attrin.optString(StringDecoder.decode("", ""));
                dest.corp = attrin.optString(StringDecoder.decode("", ""));
              } catch (Exception ignored1) {
              }
            }

            // An empty deep link is filled from a key inside another JSON member. A parse failure
            // keeps it empty.
            if (dest.deepLink.isEmpty()) {
              try {
                JSONObject attrin = new JSONObject(wrapper.child(StringDecoder.decode("", "")).asString());
                dest.deepLink = attrin.optString(StringDecoder.decode("", ""));
              } catch (Throwable ignored) {
              }
            }
            return dest.getAll();
          }

          // The second older layout, tried only when the first layout's member is absent.
          wrapper = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
                  .child(StringDecoder.decode("", ""));
          if (null != wrapper.value) {
            AdCreative dest = new AdCreative();
            dest.creative = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.compaign = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.cta = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.deepLink = wrapper.child(StringDecoder.decode("", "")).asString();
            dest.videoLink = wrapper.child(StringDecoder.decode("", "")).child(StringDecoder.decode("", "")).asString();
            dest.landingPage = wrapper.child(StringDecoder.decode("", "")).asString();

            // Unlike the first layout, these four fields are set straight from the JSON with no
            // emptiness checks. If parsing fails, they keep their AdCreative defaults.
            try {
              JSONObject jo = new JSONObject(wrapper.child(StringDecoder.decode("", "")).asString());
              dest.appName = jo.optString(StringDecoder.decode("", ""));
              dest.appVersion = jo.optString(StringDecoder.decode("", ""));
              dest.corp = jo.optString(StringDecoder.decode("", ""));
              dest.pkgName = jo.optString(StringDecoder.decode("", ""));
            } catch (Throwable ignored) {
            }

            return dest.getAll();
          }
        } catch (Exception e) {
        }
        break;
    }
    // Null means that no layout produced data.
    return null;
  }
}
