package app.wallet.withdraw

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.home.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reward.task.TaskManagerImpl
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class WalletManagerTest {

    @Test
    fun finishedTaskReachesTheWalletWhileTheLauncherShows() {
        StandIn.start()
        Robolectric.buildActivity(HomeActivity::class.java).setup().use {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)

            TaskManagerImpl.getLocalTaskManager().submitTask(null)
            shadowOf(Looper.getMainLooper()).idle()

            // the task's RewardEvent adds 2 to the wallet's counter; the novice flag that the task wrote
            // under the same hidden key reads as 0 to it
            assertEquals(2, WalletManager.viewCount)
        }
    }
}
