/*
 * Supplies the device OAID and IMEI from the app's ad config to the AnyThink SDK, and an empty
 * GAID.
 */
package app.ads.anythink

import core.AdContext
import com.anythink.core.api.ATPrivacyConfig

class AnythinkPrivacyConfig : ATPrivacyConfig {
    override fun getDevOaid(): String = AdContext.getConfig().deviceInfo.oaid
    override fun getDevImei(): String = AdContext.getConfig().deviceInfo.imei
    override fun getDevGaid(): String = ""
}
