/*
 * Checks, platform by platform, that an ad loaded through AdManager turns its SDK's callbacks into
 * the shared ShowCallback events. Some tests show the ad end to end. Others cast the loaded
 * session to the SDK listener it implements and call that listener directly, in the order the SDK
 * would. Every ShowCallback event is appended to events and the close price is kept in
 * closedPrice, so each test asserts the full sequence. setUp names app ids for the mediation
 * platforms 1001 and 1002 before the registry initializes its loaders.
 */
package app.ad.flyweight

import ad.kuaishou.KuaishouRewardVideoAd
import ad.kuaishou.KuaishouSplashAd
import ad.mediation.gromore.FullVideoAdAdapter
import ad.mediation.gromore.GroMoreRewardVideoAdapter
import adplatform.AdPlatform
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import app.ad.pangle.RewardVideoAdapter
import app.ads.anythink.AnythinkBannerAd
import com.anythink.core.api.ATAdInfo
import com.bytedance.msdk.api.AdError as GMAdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTSplashAd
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
        // These ids must be set before init, since a platform with no app id is left uninitialized
        // there, as the late-app-id test shows.
        AdContext.getConfig().platformAppIds[1001] = "1001"
        AdContext.getConfig().platformAppIds[1002] = "1002"
        AdLoaderRegistry.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Stays at -1 until a close arrives, so a close at price 0 can be told apart from no close.
     */
    private var closedPrice = -1L
    private val recorder = object : ShowCallback {
        override fun onShown() {
            events += "shown"
        }

        override fun onClicked() {
            events += "clicked"
        }

        override fun onClosed(sessionId: String, zoneId: Int, platformId: Int, platformAdId: String, price: Long, activityStartTime: Long) {
            events += "closed $platformId"
            closedPrice = price
        }

        override fun onRenderFailed(adError: AdError) {
            events += "render failed"
        }
    }

    /** A loaded ad whose show-time events go to [events], for calling its SDK listener the way the SDK would. */
    private fun loaded(slotId: Int, platformId: Int, adType: Int): FlyweightAdSession {
        // Each call registers its own slot in the config, built from the slot id, platform and ad
        // type, so a test may try any combination without other setup.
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
        // The recorder is attached here because several tests call SDK listeners without going
        // through show. A failed load leaves ad null and the cast throws.
        return (ad as FlyweightAdSession).apply { addShowCallback(recorder) }
    }

    private fun loadAndShow(slotId: Int, platformId: Int, adType: Int) {
        val ad = loaded(slotId, platformId, adType)
        (ad as? RewardAd)?.setRewardVerifyCallback { events += "reward" }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(activity, FrameLayout(activity), recorder)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A TopOn banner on platform 1002, its SDK's callbacks called here the way the SDK would. */
    private fun topOnBanner(): AnythinkBannerAd =
        AnythinkBannerAd(AdSlotInfo("1202", AdPlatform(1002), 1202, AdLoader.BANNER, null, 0, 0)).also { it.addShowCallback(recorder) }

    @Test
    fun rewardAdOnPlatform5() {
        // Reward path: shown, then the reward, then the close naming platform 5.
        loadAndShow(5300, 5, AdLoader.REWARD)
        assertEquals(listOf("shown", "reward", "closed 5"), events)
    }

    @Test
    fun fullVideoAdOnPlatform5Closes() {
        // A full-screen video has no reward step, so only shown and closed are expected.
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
    fun fullVideoAdOnPlatform1001ReportsItsShowAndItsClick() {
        (loaded(1400, 1001, AdLoader.FULL_VIDEO) as GMFullVideoAdListener).run { onFullVideoAdShow(); onFullVideoAdClick() }
        // Only the listener's show and click were called, with no show() and no close, so just
        // these two entries are expected.
        assertEquals(listOf("shown", "clicked"), events)
    }

    @Test
    fun loadFailureWithTheLowestErrorCodeReachesOnFailed() {
        // Built directly instead of through AdManager, so the load callback receives the adapter's
        // failure without any retry or fallback in between.
        val ad = FullVideoAdAdapter(AdSlotInfo("1401", AdPlatform(1001), 1401, AdLoader.FULL_VIDEO, null, 0, 0))
        ad.addLoadCallback(object : LoadCallback {
            override fun onLoaded() {
                events += "loaded"
            }

            override fun onFailed(adError: AdError) {
                events += "failed ${adError.code}"
            }
        })
        // Int.MIN_VALUE checks that even the lowest error code reaches the AdError unchanged.
        ad.onFullVideoLoadFail(GMAdError(Int.MIN_VALUE, ""))
        assertEquals(listOf("failed ${Int.MIN_VALUE}"), events)
    }

    @Test
    fun rewardAdOnPlatform1002() {
        loadAndShow(1302, 1002, AdLoader.REWARD)
        assertEquals(listOf("shown", "reward", "closed 1002"), events)
    }

    @Test
    fun appIdNamedAfterTheStartInitsThePlatformAtItsNextLoad() {
        // With 1001's app id removed before init, its loader stays uninitialized. Once the id is
        // back, the next load initializes it and the ad plays normally.
        AdContext.getConfig().platformAppIds.remove(1001)
        AdLoaderRegistry.init(RuntimeEnvironment.getApplication())
        assertFalse(AdLoaderRegistry.loaderFor(1001)!!.isInitialize())
        AdContext.getConfig().platformAppIds[1001] = "1001"
        loadAndShow(1301, 1001, AdLoader.REWARD)
        assertTrue(AdLoaderRegistry.loaderFor(1001)!!.isInitialize())
        assertEquals(listOf("shown", "reward", "closed 1001"), events)
    }

    @Test
    fun showsAndClicksOnPlatform1AreReportedAsSuch() {
        (loaded(1110, 1, AdLoader.SPLASH) as TTSplashAd.AdInteractionListener).run { onAdShow(null, 0); onAdClicked(null, 0) }
        // Express, banner and interstitial slots on platform 1 all implement the same express
        // listener. Together with splash, full video and reward, six ads each give a show/click
        // pair.
        for ((slotId, adType) in listOf(1111 to AdLoader.EXPRESS, 1112 to AdLoader.BANNER, 1113 to AdLoader.INTERSTITIAL)) {
            (loaded(slotId, 1, adType) as TTNativeExpressAd.AdInteractionListener).run { onAdShow(null, 0); onAdClicked(null, 0) }
        }
        (loaded(1114, 1, AdLoader.FULL_VIDEO) as TTFullScreenVideoAd.FullScreenVideoAdInteractionListener).run { onAdShow(); onAdVideoBarClick() }
        (loaded(1115, 1, AdLoader.REWARD) as RewardVideoAdapter).run { onAdShow(); onAdVideoBarClick() }
        // One show/click pair per ad, six in all, in load order.
        assertEquals(List(6) { listOf("shown", "clicked") }.flatten(), events)
    }

    @Test
    fun rewardsThatFailVerificationAreNotGiven() {
        (loaded(1116, 1, AdLoader.REWARD) as RewardVideoAdapter).run {
            setRewardVerifyCallback { events += "reward" }
            // A verification of false on either SDK's reward callback must not reach the reward
            // callback, so events stays empty.
            onRewardVerify(false, 0, "", 0, "")
        }
        (loaded(1316, 1001, AdLoader.REWARD) as GroMoreRewardVideoAdapter).run {
            setRewardVerifyCallback { events += "reward" }
            onRewardVerify(RewardItem(false, 0f, ""))
        }
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun showsAndClicksOnPlatform5AreReportedAsSuch() {
        (loaded(5110, 5, AdLoader.SPLASH) as KuaishouSplashAd).run { onAdShowStart(); onAdClicked() }
        (loaded(5111, 5, AdLoader.REWARD) as KuaishouRewardVideoAd).run { onVideoPlayStart(); onAdClicked() }
        assertEquals(List(2) { listOf("shown", "clicked") }.flatten(), events)
    }

    @Test
    fun topOnAdOfFirm46WithoutItsNetworkInfoIsShownAndClicked() {
        val ad = topOnBanner()
        // Firm id 46 with a null extra-info map: the show and the click must still be reported.
        ad.onBannerShow(object : ATAdInfo("1202") {
            override fun getNetworkFirmId() = 46
            override fun getExtInfoMap(): MutableMap<String, Any>? = null
        })
        ad.onBannerClicked(object : ATAdInfo("1202") {
            override fun getNetworkFirmId() = 46
        })
        assertEquals(listOf("shown", "clicked"), events)
    }

    @Test
    fun closeOfAnAdShownButNotClickedCarriesItsPrice() {
        val ad = topOnBanner()
        ad.onBannerShow(object : ATAdInfo("1202") {
            // Only the eCPM is overridden, and the ad is never clicked before the close.
            override fun getEcpm() = 2.5
        })
        ad.onBannerClose(ATAdInfo("1202"))
        assertEquals(listOf("shown", "closed 1002"), events)
        // An eCPM of 2.5 arrives as a close price of 25000, that is, 2.5 × 10000.
        assertEquals(25000L, closedPrice)
    }
}
