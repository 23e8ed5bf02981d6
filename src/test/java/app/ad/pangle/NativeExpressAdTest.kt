/*
 * Checks that an express ad is requested at its container's width in dp, not in px. The test reads
 * the dialog dimension in px on an xhdpi device and passes that to AdManager.load. The slot the
 * loaded NativeExpressAd builds must then carry the width in dp.
 */
package app.ad.pangle

import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import android.os.Looper
import app.ad.flyweight.AdFlyweight
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class NativeExpressAdTest {
    @Test
    fun expressAdIsAskedAtItsContainersWidthInDp() {
        // the double-reward dialog's express slot, at its container's width in px as the dialog passes it
        val widthPx = RuntimeEnvironment.getApplication().resources.getDimension(R.dimen.double_reward_ad_width).toInt()
        var ad: AdFlyweight? = null
        AdManager.instance.load(1041, widthPx, 0, object : AdLoadCallback {
            override fun onFailed() {}

            override fun onSuccess(adFlyweight: AdFlyweight) {
                ad = adFlyweight
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // At xhdpi the density is 2, so the 268 dp expected here matches a px width of 536 as
        // passed in.
        assertEquals(268f, (ad as NativeExpressAd).createAdSlot().expressWidth)
    }
}
