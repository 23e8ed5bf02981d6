/*
 * Keeps the application context and `EpConfig` in one static slot. `init` must run before `get`;
 * otherwise `get` throws `IllegalStateException`. Calling `init` again replaces the earlier
 * values.
 */
package app.prefs

import android.content.Context
import app.track.EpConfig

/** The context and settings the tracking module was started with. */
class AppContextHolder private constructor(val context: Context, val epConfig: EpConfig) {
    companion object {
        private var holder: AppContextHolder? = null

        @JvmStatic
        fun init(context: Context, epConfig: EpConfig) {
            // Only the application context is kept, so an Activity passed in is not held here.
            holder = AppContextHolder(context.applicationContext, epConfig)
        }

        @JvmStatic
        fun get(): AppContextHolder = checkNotNull(holder) { "EventTracker.init was not called" }
    }
}
