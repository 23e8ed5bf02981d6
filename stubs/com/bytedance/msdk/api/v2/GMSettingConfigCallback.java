// Stand-in for the GroMore mediation SDK's config listener (com.bytedance.msdk.api.v2.GMSettingConfigCallback).
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
