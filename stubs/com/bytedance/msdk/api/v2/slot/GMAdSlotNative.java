// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad request (com.bytedance.msdk.api.v2.slot.GMAdSlotNative). Only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

/**
 * Keeps only the image size; network options and the ad count are dropped, unlike the SDK.
 */
public class GMAdSlotNative extends GMAdSlotBase {
    private GMAdSlotNative(int width, int height) {
        super(width, height);
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder setGMAdSlotBaiduOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setAdmobNativeAdOptions(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setAdCount(int count) { return this; }
        public GMAdSlotNative build() { return new GMAdSlotNative(width, height); }
    }
}
