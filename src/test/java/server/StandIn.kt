package server

import android.content.Context
import android.os.Looper
import app.prefs.AppContextHolder
import app.prefs.MmkvStore
import app.track.EpConfig
import org.robolectric.Shadows.shadowOf

/** Starts the server stand-in (its clock an hour ahead) and the app's context holders, as the app's start does. */
object StandIn {
    const val CLOCK_LEAD_MS = 3_600_000L

    fun start(context: Context): StandInServer {
        System.setProperty("stub.clockOffsetMs", CLOCK_LEAD_MS.toString())
        MmkvStore.init(context)
        AppContextHolder.init(context, EpConfig.Builder().pkgName(context.packageName).build())
        return StandInServer.ensureStarted()
    }

    /** Runs the main looper until [done] holds (at most 10 s). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
