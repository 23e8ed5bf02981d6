// Stand-in for the ad SDK (com.anythink)'s privacy questions (com.anythink.core.api.ATPrivacyConfig).
package com.anythink.core.api;

public interface ATPrivacyConfig {
    String getDevOaid();
    String getDevImei();
    String getDevGaid();
}
