// Stand-in for the ad SDK (com.anythink)'s entry point (com.anythink.core.api.ATSDK). Only the members the app calls.
package com.anythink.core.api;

import android.content.Context;
import java.util.Map;

public class ATSDK {
    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    public static void initCustomMap(Map<String, Object> map) {}
    public static void setNetworkLogDebug(boolean debug) {}
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {}
    public static void setATPrivacyConfig(ATPrivacyConfig config) {}
    public static void init(Context context, String id, String appKey) {}
}
