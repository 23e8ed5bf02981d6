// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s options for its own network (com.bytedance.msdk.api.v2.GMPangleOption). Only the members the app calls.
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    public static class Builder {
        public Builder setIsPaid(boolean paid) { return this; }
        public Builder setTitleBarTheme(int theme) { return this; }
        public Builder setAllowShowNotify(boolean allow) { return this; }
        public Builder setAllowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder setDirectDownloadNetworkType(int... types) { return this; }
        public Builder setIsUseTextureView(boolean use) { return this; }
        public Builder setNeedClearTaskReset(String... names) { return this; }
        public GMPangleOption build() { return new GMPangleOption(); }
    }
}
