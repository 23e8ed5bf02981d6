/*
 * Opens WechatLoadingDialog from HomeActivity's "wechat_loading" entry and waits for its hint
 * image to get a drawable. It then checks that the drawable is 96 by 96.
 */
package app.ui.loading

import android.os.Looper
import app.home.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class WechatLoadingDialogTest {
    @Test
    fun launcherEntryShowsTheLoadingImage() {
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.onFuncClick("wechat_loading")
            // Runs the posted show so the dialog is in the fragment manager before the lookup.
            shadowOf(Looper.getMainLooper()).idle()
            val image = activity.supportFragmentManager.fragments.filterIsInstance<WechatLoadingDialog>().single().binding.ivWechatLoadingHint
            // The drawable is set after the dialog shows, so the test polls instead of asserting
            // at once.
            StandIn.waitFor { image.drawable != null }
            // the bundled GIF, 96 px square
            assertEquals(96, image.drawable.intrinsicWidth)
            assertEquals(96, image.drawable.intrinsicHeight)
        }
    }
}
