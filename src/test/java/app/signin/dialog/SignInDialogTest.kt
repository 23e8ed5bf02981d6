/*
 * Exercises SignInDialog's timed flow: an intro, a pulsing open label, a countdown that keeps the
 * close hidden, and opening the red packet. Opening the packet records the day and leads to a
 * PreRewardDialog. Tests that rely on frames pause the Choreographer and step the main looper in
 * 50 ms slices, so animations move only with the clock. The first test opens the packet with a
 * click on the background image, and the second with a real touch at the label's centre. The last
 * two cover the countdown's end and a dismissal during the intro.
 */
package app.signin.dialog

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.reward.dialog.PreRewardDialog
import app.sign.SignConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInDialogTest {
    @Test
    fun signingInRecordsTheDayAndShowsTheReward() {
        StandIn.start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The day must start unsigned, or the later assertTrue would prove nothing.
            assertFalse(SignConfig.isSignedToday())
            var results = 0
            val dialog = SignInDialog()
            // Counts onResult calls and ignores altVariant.
            dialog.listener = object : SignInResultListener {
                override fun onResult(altVariant: Boolean) {
                    results++
                }
            }
            dialog.show(activity.supportFragmentManager, "sign")
            shadowOf(Looper.getMainLooper()).idle()

            dialog.binding.icSignInV3Bg.performClick()
            // The reward dialog's arrival marks the end of the sign-in step.
            StandIn.waitFor { activity.supportFragmentManager.fragments.any { it is PreRewardDialog } }

            // the day is signed: the home offers no sign-in again today
            assertTrue(SignConfig.isSignedToday())
            assertFalse(dialog.isAdded)
            // Two more seconds let any delayed callback run, so the count shows onResult fires
            // once and not twice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(1, results)
        }
    }

    @Test
    fun aTapOnTheOpenLabelOpensTheRedPacket() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the label pulses in real time
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            val dialog = SignInDialog()
            dialog.show(fm, "sign")
            repeat(25) { idle(50) }   // the intro ends, the label pulses

            val label = dialog.binding.ivSignInV3Open
            // Window coordinates of the label's top-left corner. The touch goes to its centre, so
            // overlapping views decide who gets it, just as for a real tap.
            val at = IntArray(2).also { label.getLocationInWindow(it) }
            val x = at[0] + label.width / 2f
            val y = at[1] + label.height / 2f
            // Events enter through the dialog window's decor view, the root a real touch reaches.
            val window = dialog.requireDialog().window!!.decorView
            // A DOWN and an UP at the same point form a tap.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
            // idle(0) runs what is already due without moving the clock.
            idle(0)
            assertFalse(dialog.binding.icSignInV3Bg.isClickable)   // the tap reached the image under the label
            // Each poll moves the clock 50 ms, so frame-driven steps can finish while the test
            // waits.
            StandIn.waitFor { idle(50); fm.fragments.any { it is PreRewardDialog } }
            // One more second for the dialog to close after the reward opens.
            repeat(20) { idle(50) }
            assertFalse(dialog.isAdded)
        }
    }

    @Test
    fun theCloseShowsOnlyWhenTheCountdownEnds() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val dialog = SignInDialog()
            dialog.show(controller.get().supportFragmentManager, "sign")
            repeat(80) { idle(50) }   // the intro and 3 of the 4 seconds
            val close = dialog.binding.ivSignInV3Close   // kept: once shown, the red packet opens and may close the dialog
            assertEquals(View.GONE, close.visibility)   // no close during the countdown
            // 25 more steps add 1.25 s, which carries the clock past the fourth second of the
            // countdown.
            repeat(25) { idle(50) }
            assertEquals(View.VISIBLE, close.visibility)
        }
    }

    @Test
    fun closedDuringItsIntroItEndsQuietly() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val dialog = SignInDialog()
            dialog.show(controller.get().supportFragmentManager, "sign")
            repeat(10) { idle(50) }   // half the intro
            dialog.dismissAllowingStateLoss()
            repeat(20) { idle(50) }   // the intro ends after the dialog has gone
            assertFalse(dialog.isAdded)
        }
    }

    /**
     * Steps the main looper's clock by ms. With the Choreographer paused, this is also how the
     * tests run animation frames.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
