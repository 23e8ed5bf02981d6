/*
 * Shows RewardFiveDialog, taps its red packet image, waits for the RewardCompleteDialog and closes
 * it. It then checks that both dialogs are gone and that TaskManagerImpl's zero time has moved to
 * the start of the next day.
 */
package app.wallet.withdraw

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.util.startOfDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reward.task.TaskManagerImpl
import server.StandIn
import servertime.ServerTimeSync
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardFiveDialogTest {

    @Test
    fun redPacketVideoCompletesAndIsNextDueTomorrow() {
        StandIn.start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            val dialog = RewardFiveDialog()
            dialog.show(fm, "rp")
            // One second of looper time lets the dialog attach its binding before the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            dialog.binding.ivReward5RpBg.performClick()
            // Waits instead of idling a fixed time, because the complete dialog arrives only after
            // the reward flow finishes.
            StandIn.waitFor { fm.fragments.any { it is RewardCompleteDialog } }
            // closing the complete dialog closes the red packet too
            fm.fragments.filterIsInstance<RewardCompleteDialog>().single().binding.ivReward5CompleteClose.performClick()
            StandIn.waitFor { fm.fragments.none { it is RewardFiveDialog || it is RewardCompleteDialog } }

            // startOfDay of the server time gives today's local midnight, and 86,400,000 ms later
            // is tomorrow's.
            val today = startOfDay(ServerTimeSync.getServerTime())
            // the home offers the red packet on the day its zero time names: the next one is tomorrow
            assertEquals(today + 86_400_000, TaskManagerImpl.getZeroTime())
        }
    }
}
