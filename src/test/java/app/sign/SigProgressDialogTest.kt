/*
 * Shows SigBonusDialog and gives it four seconds of looper time to open a SigProgressDialog. It
 * then clicks that dialog's close icon and checks that neither dialog remains.
 */
package app.sign

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SigProgressDialogTest {
    @Test
    fun theBonusMovesOnToTheProgressThatItsCloseIconCloses() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            SigBonusDialog.newInstance(0).show(fm, "bonus")
            // single() below fails if the progress dialog has not opened within these four
            // seconds, or has opened twice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

            fm.fragments.filterIsInstance<SigProgressDialog>().single().binding.icClose.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fm.fragments.none { it is SigProgressDialog || it is SigBonusDialog })
        }
    }
}
