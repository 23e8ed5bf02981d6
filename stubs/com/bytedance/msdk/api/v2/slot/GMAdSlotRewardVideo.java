// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad request (com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo). Only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

/**
 * Drops every setting, so the slot is 0 by 0 and the reward name and amount go nowhere.
 */
public class GMAdSlotRewardVideo extends GMAdSlotBase {
    private GMAdSlotRewardVideo(int width, int height) {
        super(width, height);
    }

    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotBase.NetworkOption option) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setRewardName(String name) { return this; }
        public Builder setRewardAmount(int amount) { return this; }
        public GMAdSlotRewardVideo build() { return new GMAdSlotRewardVideo(0, 0); }
    }
}
