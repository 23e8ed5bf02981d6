// Stand-in for the ad SDK (com.kwad.sdk)'s entry point (com.kwad.sdk.api.KsAdSDK). Only the members the app calls;
// no ad service behind it: the load manager answers with plain ads (see PlainKsLoadManager).
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean init(Context context, SdkConfig sdkConfig) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return PlainKsLoadManager.INSTANCE;
    }
}
