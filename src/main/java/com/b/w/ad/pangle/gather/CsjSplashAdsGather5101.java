/*
 * Reads a four-step member path from a CSJSplashAd and parses it with the 5101 parser. An absent
 * value or an exception gives null, and no other layout is tried.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdJsonWrapper;

import strings.StringDecoder;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Map;

public class CsjSplashAdsGather5101 {
  public static Map gather(CSJSplashAd pangleAds) {
    try {
      Object material = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
              .child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
              .child(StringDecoder.decode("", "")).value;
      if (null != material) {
        return CsjAdsGather5101.parse(material);
      }
    } catch (Exception e) {
    }
    return null;
  }
}
