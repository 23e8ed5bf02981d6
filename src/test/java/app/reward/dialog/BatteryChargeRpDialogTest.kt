package app.reward.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BatteryChargeRpDialogTest {
    @Test
    fun theDrawsVideoOpensTheRewardAndTheRedPacketClosesCleanly() {
        StandIn.start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            val dialog = BatteryChargeRpDialog.newInstance(false, false)
            dialog.show(fm, "battery")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))   // the countdown draws by itself
            StandIn.waitFor { fm.fragments.any { it is AgainRewardDialog } }

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))   // animation frames after the close
            assertFalse(dialog.isAdded)
        }
    }
}
