package com.b.w.ad.pangle.gather;

import adgather.AdJsonWrapper;

import strings.StringDecoder;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Map;

public class CsjSplashAdsGather5102 {
  public static Map gather(CSJSplashAd pangleAds) {
    try {
      Object tmpObj = AdJsonWrapper.wrap(pangleAds).child(StringDecoder.decode("", ""))
              .child(StringDecoder.decode("", ""))
              .value;
      if (null != tmpObj) {
        return CsjAdsGather5102.parse(tmpObj);
      }
    } catch (Exception e) {
    }
    return null;
  }
}
