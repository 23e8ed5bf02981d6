package app.adsupport

import android.content.Context
import app.track.EpConfig
import app.track.InitCallback

/* Stand-in for the tracking SDK's ad-support module (the SDK is not in the tree): it reports itself started. */
class AdSupport {
    fun init(context: Context, epConfig: EpConfig, callback: InitCallback?) {
        callback?.onInitialized()
    }

    fun onForegroundChanged(isForeground: Boolean) {
    }
}

val adSupport = lazy { AdSupport() }
