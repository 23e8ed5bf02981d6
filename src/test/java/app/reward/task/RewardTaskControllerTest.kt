/*
 * Sends a pre-task report for slot 2000 with null ad and task ids. It then waits until this
 * device's account on the server records a report whose "slot" is "2000".
 */
package app.reward.task

import api.CommonInfoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class RewardTaskControllerTest {
    @Test
    fun aPreReportWithoutAdOrTaskIdReachesTheServer() {
        val server = StandIn.start()
        val reports = server.account(CommonInfoProvider.commonInfo().deviceId).reports

        RewardTaskController().reportPreTask(null, 2000, 1, null, null)
        StandIn.waitFor { synchronized(server) { reports.any { it["slot"] == "2000" } } }
    }
}
