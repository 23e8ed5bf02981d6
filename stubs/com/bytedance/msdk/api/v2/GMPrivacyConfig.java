// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s privacy questions (com.bytedance.msdk.api.v2.GMPrivacyConfig). Only the members the app overrides.
package com.bytedance.msdk.api.v2;

public class GMPrivacyConfig {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public String getDevImei() { return null; }
    public boolean appList() { return true; }
    public String getDevOaid() { return null; }
    public String getAndroidId() { return null; }
    public String getMacAddress() { return null; }
}
