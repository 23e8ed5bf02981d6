// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad request (com.bytedance.msdk.api.v2.slot.GMAdSlotBanner). Only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner extends GMAdSlotBase {
    private GMAdSlotBanner(int width, int height) {
        super(width, height);
    }

    public static class Builder {
        public Builder setBannerSize(int size) { return this; }
        public Builder setAllowShowCloseBtn(boolean allow) { return this; }
        public Builder setRefreshTime(int seconds) { return this; }
        public GMAdSlotBanner build() { return new GMAdSlotBanner(0, 0); }
    }
}
