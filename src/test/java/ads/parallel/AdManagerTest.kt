/*
 * Drives AdManager end to end under Robolectric. load hands a session to an AdLoadCallback, and
 * show plays it into a new Activity. Each callback appends a word to events, so a test can compare
 * the whole order at once. The main looper is idled after each load and each show because the
 * results arrive as posted messages; without idling, the result would still be null. setUp
 * registers the loaders for the application before any load.
 */
package ads.parallel

import adplatform.AdPlatform
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import app.ad.flyweight.RewardAd
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdLoaderRegistry
import app.ad.flyweight.AdTrackData
import app.ad.flyweight.ShowCallback
import core.AdContext
import errors.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        AdLoaderRegistry.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Returns null when the load failed or had not finished once the looper ran dry; a failure
     * also records "failed".
     */
    private fun load(slotId: Int): AdFlyweight? {
        var result: AdFlyweight? = null
        AdManager.instance.load(slotId, callback = object : AdLoadCallback {
            override fun onFailed() {
                events += "failed"
            }

            override fun onSuccess(adFlyweight: AdFlyweight) {
                result = adFlyweight
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    private fun show(ad: AdFlyweight) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(activity, FrameLayout(activity), object : ShowCallback {
            override fun onShown() {
                events += "shown"
            }

            override fun onClicked() {
                events += "clicked"
            }

            override fun onClosed(sessionId: String, zoneId: Int, platformId: Int, platformAdId: String, price: Long, activityStartTime: Long) {
                // The close entry records zone, platform and price, so "closed 2000 1 0" means
                // slot 2000 on platform 1 at price 0.
                events += "closed $zoneId $platformId $price"
            }

            override fun onRenderFailed(adError: AdError) {
                events += "render failed"
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rewardAdOnSlotIsLoadedShownAndRewarded() {
        val ad = load(2000)!!
        (ad as RewardAd).setRewardVerifyCallback { events += "reward" }
        show(ad)
        assertEquals(listOf("shown", "reward", "closed 2000 1 0"), events)
    }

    @Test
    fun failedLoadReachesOnFailed() {
        // Slot 1099 is put into the config with an empty first field on platform 1, and this load
        // is expected to end in onFailed.
        AdContext.getConfig().slots[1099] = AdTrackData("", AdPlatform(1), "1099", "300")
        load(1099)
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun shownOrDestroyedSessionIsNotHandedOutAgain() {
        val first = load(2001)!!
        show(first)
        // A session that has been shown must not come back from the next load, and neither may one
        // that was destroyed.
        val second = load(2001)!!
        assertNotSame(first, second)
        second.destroy()
        assertNotSame(second, load(2001))
    }
}
