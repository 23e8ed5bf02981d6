package app.reward.task2

import device.DeviceId
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class RewardTaskControllerTest {

    @Test
    fun aReportedAdViewIsCreditedToTheDevice() {
        val account = StandIn.start().account(DeviceId.get())
        val before = account.balance

        RewardTaskController().launchReport("u1", "1", 2000, 1, "ad1", 1200L, 0L)

        // the stand-in credits price / 100
        StandIn.waitFor { account.balance == before + 12 }
    }
}
