// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s init settings (com.bytedance.msdk.api.v2.GMAdConfig). Only the members the app calls.
package com.bytedance.msdk.api.v2;

/**
 * Unlike the SDK's builder, every setter but setAppId ignores its value, so build keeps only the
 * app id.
 */
public class GMAdConfig {
    public final String appId;

    private GMAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) { this.appId = appId; return this; }
        public Builder setAppName(String appName) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setPublisherDid(String did) { return this; }
        public Builder setOpenAdnTest(boolean test) { return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment segment) { return this; }
        public Builder setPangleOption(GMPangleOption option) { return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig config) { return this; }
        public GMAdConfig build() { return new GMAdConfig(appId); }
    }
}
