package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import app.track.EpConfig

/** The application context and the EpConfig the tracking module was started with. */
@SuppressLint("StaticFieldLeak")
class AppContextHolder private constructor(val context: Context) {

    companion object {
        private var holder: AppContextHolder? = null

        @JvmStatic
        var config: EpConfig? = null
            private set

        @JvmStatic
        fun init(context: Context, epConfig: EpConfig) {
            holder = AppContextHolder(context.applicationContext ?: context)
            config = epConfig
        }

        @JvmStatic
        fun get(): AppContextHolder = checkNotNull(holder) { "AppContextHolder.init was not called" }
    }
}
