// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad request (com.bytedance.msdk.api.v2.slot.GMAdSlotSplash). Only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

/**
 * Keeps only the image size; timeout, preload, volume, mute, button and download types are
 * dropped.
 */
public class GMAdSlotSplash extends GMAdSlotBase {
    private GMAdSlotSplash(int width, int height) {
        super(width, height);
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setSplashPreLoad(boolean preload) { return this; }
        public Builder setTimeOut(int timeout) { return this; }
        public Builder setSplashButtonType(int type) { return this; }
        public Builder setDownloadType(int type) { return this; }
        public GMAdSlotSplash build() { return new GMAdSlotSplash(width, height); }
    }
}
