package servertime

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerTimeSyncTest {

    @Test
    fun serverTimeFollowsTheServerClock() {
        StandIn.start(RuntimeEnvironment.getApplication())

        ServerTimeSync.fetchServerTime(true)

        StandIn.waitFor { ServerTimeSync.lastServerTime != 0L }
        val lead = ServerTimeSync.getServerTime() - System.currentTimeMillis()
        assertEquals(StandIn.CLOCK_LEAD_MS.toDouble(), lead.toDouble(), 2_000.0)
    }
}
