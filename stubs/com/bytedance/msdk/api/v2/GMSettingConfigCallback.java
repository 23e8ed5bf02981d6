// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s config listener (com.bytedance.msdk.api.v2.GMSettingConfigCallback).
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
