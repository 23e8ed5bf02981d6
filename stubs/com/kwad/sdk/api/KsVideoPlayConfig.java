// Stand-in for the ad SDK (com.kwad.sdk)'s play settings (com.kwad.sdk.api.KsVideoPlayConfig). Only the members the app calls.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
