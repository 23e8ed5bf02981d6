// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad request base (com.bytedance.msdk.api.v2.slot.GMAdSlotBase) and its option builders (GMAdOptionUtil).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBase {
    public final int width;
    public final int height;

    protected GMAdSlotBase(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static class NetworkOption {
        public static class Builder {
            public Builder setGDTAutoPlayMuted(boolean muted) { return this; }
            public NetworkOption build() { return new NetworkOption(); }
        }
    }
}
