package app.ad.flyweight

import adplatform.AdPlatform
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import core.AdContext
import errors.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One reward or interstitial ad per platform, loaded and shown through AdManager on that platform's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformAdsTest {
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        AdContext.getConfig().platformAppIds[1001] = "1001"
        AdContext.getConfig().platformAppIds[1002] = "1002"
        AdLoaderRegistry.init(RuntimeEnvironment.getApplication())
    }

    private fun loadAndShow(slotId: Int, platformId: Int, adType: Int) {
        AdContext.getConfig().slots[slotId] = AdTrackData("$slotId", AdPlatform(platformId), "$slotId", "$adType")
        var ad: AdFlyweight? = null
        AdManager.instance.load(slotId, callback = object : AdLoadCallback {
            override fun onFailed() {
                events += "failed"
            }

            override fun onSuccess(adFlyweight: AdFlyweight) {
                ad = adFlyweight
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        (ad as? AdEventListener)?.setRewardVerifyCallback { events += "reward" }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad!!.show(activity, FrameLayout(activity), object : ShowCallback {
            override fun onShown() {
                events += "shown"
            }

            override fun onClicked() {
                events += "clicked"
            }

            override fun onClosed(sessionId: String, zoneId: Int, platformId: Int, platformAdId: String, price: Long, activityStartTime: Long) {
                events += "closed $platformId"
            }

            override fun onRenderFailed(adError: AdError) {
                events += "render failed"
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rewardAdOnPlatform5() {
        loadAndShow(5300, 5, AdLoader.REWARD)
        assertEquals(listOf("shown", "reward", "closed 5"), events)
    }

    @Test
    fun fullVideoAdOnPlatform5Closes() {
        loadAndShow(5400, 5, AdLoader.FULL_VIDEO)
        assertEquals(listOf("shown", "closed 5"), events)
    }

    @Test
    fun rewardAdOnPlatform2() {
        loadAndShow(2300, 2, AdLoader.REWARD)
        assertEquals(listOf("shown", "reward", "closed 2"), events)
    }

    @Test
    fun interstitialAdOnPlatform2() {
        loadAndShow(2500, 2, AdLoader.INTERSTITIAL)
        assertEquals(listOf("shown", "closed 2"), events)
    }

    @Test
    fun rewardAdOnPlatform1001() {
        loadAndShow(1300, 1001, AdLoader.REWARD)
        assertEquals(listOf("shown", "reward", "closed 1001"), events)
    }

    @Test
    fun interstitialAdOnPlatform1001() {
        loadAndShow(1500, 1001, AdLoader.INTERSTITIAL)
        assertEquals(listOf("shown", "closed 1001"), events)
    }

    @Test
    fun rewardAdOnPlatform1002() {
        loadAndShow(1302, 1002, AdLoader.REWARD)
        assertEquals(listOf("shown", "reward", "closed 1002"), events)
    }

    @Test
    fun appIdNamedAfterTheStartInitsThePlatformAtItsNextLoad() {
        AdContext.getConfig().platformAppIds.remove(1001)
        AdLoaderRegistry.init(RuntimeEnvironment.getApplication())
        assertFalse(AdLoaderRegistry.loaderFor(1001)!!.isInitialize())
        AdContext.getConfig().platformAppIds[1001] = "1001"
        loadAndShow(1301, 1001, AdLoader.REWARD)
        assertTrue(AdLoaderRegistry.loaderFor(1001)!!.isInitialize())
        assertEquals(listOf("shown", "reward", "closed 1001"), events)
    }
}
