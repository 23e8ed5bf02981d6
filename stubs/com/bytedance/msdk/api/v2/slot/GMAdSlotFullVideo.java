// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad request (com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo). Only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo extends GMAdSlotBase {
    private GMAdSlotFullVideo(int width, int height) {
        super(width, height);
    }

    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public GMAdSlotFullVideo build() { return new GMAdSlotFullVideo(0, 0); }
    }
}
