package app.signin.dialog

import android.os.Looper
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
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInDialogTest {
    @Test
    fun signingInRecordsTheDayAndShowsTheReward() {
        StandIn.start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertFalse(SignConfig.isEnabled())
            var results = 0
            val dialog = SignInDialog()
            dialog.listener = object : CrosswordCell {
                override fun onResult(altVariant: Boolean) {
                    results++
                }
            }
            dialog.show(activity.supportFragmentManager, "sign")
            shadowOf(Looper.getMainLooper()).idle()

            dialog.binding.icSignInV3Bg.performClick()
            StandIn.waitFor { activity.supportFragmentManager.fragments.any { it is PreRewardDialog } }

            // the day is signed: the home offers no sign-in again today
            assertTrue(SignConfig.isEnabled())
            assertFalse(dialog.isAdded)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(1, results)
        }
    }
}
