/*
 * Checks that WithdrawSuccessDialog leaves its activity after its continue button is tapped while
 * its endless button animation runs. The StandIn server is started and frames are tied to the
 * looper clock. The main looper is then stepped in 50 ms slices before and after the click.
 */
package app.wallet.withdraw

import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
class WithdrawSuccessDialogTest {
    @Test
    fun theSuccessClosesCleanlyWhileItsButtonPulses() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the button pulses for ever
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val dialog = WithdrawSuccessDialog.newInstance("0.3")
            dialog.show(controller.get().supportFragmentManager, "success")
            repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // the intro ends, the loops run

            dialog.binding.btnWithdrawSuccessV2Continue.performClick()
            // The 40 slices give the dialog 2 s of clock time to finish closing before isAdded is
            // read.
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // animation frames after the close
            assertFalse(dialog.isAdded)
        }
    }
}
