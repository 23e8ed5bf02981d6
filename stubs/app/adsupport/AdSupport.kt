package app.adsupport

import android.content.Context
import app.track.EpConfig
import app.track.InitCallback

/* Stand-in for the tracking SDK's ad-support module (the SDK is not in the tree): it keeps the
 * settings it was started with and whether the app is in the foreground. */
class AdSupport {
    var epConfig: EpConfig? = null
        private set
    var foreground = false
        private set

    fun init(context: Context, epConfig: EpConfig, callback: InitCallback?) {
        this.epConfig = epConfig
        callback?.onInitialized()
    }

    fun onForegroundChanged(isForeground: Boolean) {
        foreground = isForeground
    }
}

val adFlyweightCallback = lazy { AdSupport() }
