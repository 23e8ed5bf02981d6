/*
 * Drives BatteryChargeRpDialog through its countdown with the Choreographer paused, stepping the
 * main looper's clock in 50 ms slices. One test lets the countdown end and follows the flow to an
 * AgainRewardDialog and the dialog's removal. The other dismisses the dialog mid-countdown and
 * collects anything that reaches the main thread's uncaught handler.
 */
package app.reward.dialog

import android.os.Looper
import android.view.View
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
class BatteryChargeRpDialogTest {
    @Test
    fun theDrawsVideoOpensTheRewardAndTheRedPacketClosesCleanly() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the light turns for ever
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            val dialog = BatteryChargeRpDialog.newInstance(false, false)
            dialog.show(fm, "battery")
            // 60 steps of 50 ms advance 3 seconds, and each step runs the frames and posts due by
            // then.
            repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            val close = dialog.binding.ivOBatteryChargeClose
            assertEquals(View.GONE, close.visibility)   // no close during the countdown
            // 40 more steps bring the total to 5 seconds, by which time the close view must be
            // visible.
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // the countdown draws by itself
            assertEquals(View.VISIBLE, close.visibility)
            // Blocks until an AgainRewardDialog is among the activity's fragments, the point the
            // reward flow has reached.
            StandIn.waitFor { fm.fragments.any { it is AgainRewardDialog } }

            // The dialog must be gone once four more seconds of frames have run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))   // animation frames after the close
            assertFalse(dialog.isAdded)
        }
    }

    @Test
    fun theRedPacketClosedDuringTheCountdownEndsQuietly() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        // Saved so the finally block can restore it. Otherwise later tests on this thread would
        // keep reporting into this list.
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }   // where a coroutine's crash goes
        try {
            Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
                val dialog = BatteryChargeRpDialog.newInstance(false, false)
                dialog.show(controller.get().supportFragmentManager, "battery")
                // 20 steps give one second, so the dismissal lands while the countdown is still
                // running.
                repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // the countdown runs

                dialog.dismissAllowingStateLoss()   // as the reward does: the countdown is cancelled, it did not end
                // 100 steps give 5 more seconds, well past where the countdown would have ended,
                // so any work still tied to it gets to run.
                repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                // An empty list means nothing reached the handler during those steps.
                assertEquals(emptyList<Throwable>(), crashes)
            }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }
}
