package app.ads.anythink

import app.ad.core.AdContext
import com.anythink.core.api.ATPrivacyConfig

class AnythinkPrivacyConfig : ATPrivacyConfig {
    override fun getDevOaid(): String = AdContext.getInstance().deviceInfo.getOaid()
    override fun getDevImei(): String = AdContext.getInstance().deviceInfo.getDevImei()
    override fun getDevGaid(): String = ""
}
