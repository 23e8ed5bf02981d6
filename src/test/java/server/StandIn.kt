package server

import android.os.Looper
import http.HttpRequest
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/**
 * Starts the server stand-in once, on a free port (its clock an hour ahead of this machine's),
 * and points the app's server settings at it.
 */
object StandIn {
    const val CLOCK_LEAD_MS = 3_600_000L

    fun start(): StandInServer {
        if (System.getProperty("stub.port") == null) {
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("stub.port", port.toString())
            System.setProperty("stub.clockOffsetMs", CLOCK_LEAD_MS.toString())
            // the config service's path starts with the port it names (":1443/..."): the host setting takes it as a path
            System.setProperty("app.ep.host", "http://127.0.0.1:$port/ep")
        }
        HttpRequest.baseUrl = "http://127.0.0.1:" + System.getProperty("stub.port")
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
