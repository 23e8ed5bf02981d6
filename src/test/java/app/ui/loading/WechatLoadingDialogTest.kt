package app.ui.loading

import app.home.ui.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class WechatLoadingDialogTest {
    @Test
    fun launcherEntryShowsTheLoadingImage() {
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.onFuncClick("wechat_loading")
            StandIn.waitFor { activity.supportFragmentManager.fragments.any { it is WechatLoadingDialog } }
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WechatLoadingDialog>().single()
            StandIn.waitFor { dialog.binding.ivWechatLoadingHint.drawable != null }
        }
    }
}
