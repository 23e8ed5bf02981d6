// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s per-network request options (com.bytedance.msdk.api.v2.slot.GMAdOptionUtil). Only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static GMAdSlotBase.NetworkOption.Builder getGMAdSlotBaiduOption() { return new GMAdSlotBase.NetworkOption.Builder(); }
    public static GMAdSlotBase.NetworkOption.Builder getGMAdSlotGDTOption() { return new GMAdSlotBase.NetworkOption.Builder(); }
    public static GMAdSlotBase.NetworkOption getAdmobNativeAdOptions() { return new GMAdSlotBase.NetworkOption(); }
}
