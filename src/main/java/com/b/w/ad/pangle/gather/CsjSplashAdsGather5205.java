/*
 * Tries two four-step member paths on a CSJSplashAd in order and passes the first value found to
 * the 5205 parser. Null comes back if both are absent or a lookup throws.
 */
package com.b.w.ad.pangle.gather;

import adgather.AdJsonWrapper;

import strings.StringDecoder;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Map;

public class CsjSplashAdsGather5205 {
  static public Map gather(CSJSplashAd pangleAds) {
    try {
      AdJsonWrapper wrapper = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
              .child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
              .child(StringDecoder.decode("", ""));
      if (null != wrapper.value) {
        return CsjAdsGather5205.parse(wrapper.value);
      }
      // Only reached when the first path's value is null. An exception on the first path skips
      // this one entirely.
      wrapper = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
              .child(StringDecoder.decode("", "")).child(StringDecoder.decode("", ""))
              .child(StringDecoder.decode("", ""));
      if (null != wrapper.value) {
        return CsjAdsGather5205.parse(wrapper.value);
      }
    } catch (Exception e) {
    }
    return null;
  }
}
