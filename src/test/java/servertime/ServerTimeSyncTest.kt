/*
 * Checks that ServerTimeSync, after a forced fetch from the StandIn server, reports a time about
 * StandIn.CLOCK_LEAD_MS ahead of the local clock, within 2 s.
 */
package servertime

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class ServerTimeSyncTest {

    @Test
    fun serverTimeFollowsTheServerClock() {
        StandIn.start()

        ServerTimeSync.fetchServerTime(true)

        StandIn.waitFor { ServerTimeSync.lastServerTime != 0L }
        val lead = ServerTimeSync.getServerTime() - System.currentTimeMillis()
        assertEquals(StandIn.CLOCK_LEAD_MS.toDouble(), lead.toDouble(), 2_000.0)
    }
}
