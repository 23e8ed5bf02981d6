/*
 * Checks StatsReporter.reportEvent against the ad log switch in ConfigManager.personalizedConfig.
 * With the switch on, a SHOW with isEntryAd 1 raises the stored counter and both reports reach the
 * server; with it off, nothing is counted or sent. Each test sets the config only after setUp has
 * waited for the startup fetches, so that value is not overwritten mid-test.
 */
package app.stats

import app.config.ConfigManager
import com.b.w.ep.user.ActionConfig
import com.b.w.ep.user.AdConfig
import com.b.w.ep.user.BaseConfig
import com.b.w.ep.user.HearBeatConfig
import com.b.w.ep.user.LiveTimeLengthConfig
import com.b.w.ep.user.LogConfig
import com.b.w.ep.user.PortraitConfig
import com.b.w.ep.user.StartConfig
import com.b.w.ep.user.UPersonalizedConfigData
import com.bml.common.fridge.Fridge
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class StatsReporterTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.start()
        // let the app start's config fetches (which replace the config) finish first
        net.NetworkSetup.executor!!.submit {}.get()
        // the counters' keys are hidden strings (blank), a key other values share: start it at 0
        Fridge.get("").putInt("", 0)
    }

    /**
     * Builds a config whose only varying field is the AdConfig switch; everything else is the same
     * in both tests.
     */
    private fun config(adSwitch: Int) = UPersonalizedConfigData(
        0L, HearBeatConfig(0, 0, 0, 0, 0),
        LogConfig(1, PortraitConfig(0), AdConfig(adSwitch), StartConfig(0), ActionConfig(0), LiveTimeLengthConfig(0, 0, emptyList())),
        BaseConfig(0)
    )

    /**
     * Reads the counter that setUp reset to 0.
     */
    private fun shows() = Fridge.get("").getInt("", 0)

    /**
     * Every argument except isEntryAd is fixed, so the two calls differ only in that flag.
     */
    private fun report(isEntryAd: Int) =
        StatsReporter.reportEvent(EventType.SHOW, "p1", 2, 3, "l", 1, "s", 0, isEntryAd, 100L)

    @Test
    fun onlyEntryAdShowsAreCountedAndEachEventIsSent() {
        ConfigManager.personalizedConfig = config(1)
        val before = shows()
        val reportsBefore = server.account("").reports.size

        report(isEntryAd = 1)
        // The test assumes no exact step, only that the entry-ad report moved the counter.
        val added = shows() - before
        report(isEntryAd = 0)

        assertEquals(true, added > 0)
        // The counter has not changed since the second report, so the non-entry show added
        // nothing.
        assertEquals(before + added, shows())
        // Both events, entry or not, arrive as reports: two more than before.
        StandIn.waitFor { server.account("").reports.size == reportsBefore + 2 }
    }

    @Test
    fun nothingIsCountedOrSentWhenTheAdLogSwitchIsOff() {
        ConfigManager.personalizedConfig = config(0)
        val before = shows()
        val reportsBefore = server.account("").reports.size

        report(isEntryAd = 1)

        // Reports arrive after the call returns (the first test has to wait for them), so a 300 ms
        // pause gives any report time to land before checking that none did.
        Thread.sleep(300)
        assertEquals(before, shows())
        assertEquals(reportsBefore, server.account("").reports.size)
    }
}
