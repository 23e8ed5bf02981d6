// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad request (com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull). Only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

/**
 * Keeps only the image size; user id, orientation, volume, mute and network options are dropped,
 * unlike the SDK.
 */
public class GMAdSlotInterstitialFull extends GMAdSlotBase {
    private GMAdSlotInterstitialFull(int width, int height) {
        super(width, height);
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder setGMAdSlotBaiduOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(width, height); }
    }
}
