package app.reward.dialog

import android.animation.AnimationHandler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonRewardDialogTest {
    private fun idle(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun theLightStopsTurningOnceTheDialogIsClosed() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the light turns for ever
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val dialog = CommonRewardDialog.newInstance(100)
            dialog.show(controller.get().supportFragmentManager, "common")
            idle(1500)

            dialog.binding.ivCommonRewardDialogClose.performClick()
            idle(1500)
            assertFalse(dialog.isAdded)
            assertEquals(0, AnimationHandler.getAnimationCount())
        }
    }
}
