package app.luckydraw

import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
class LuckyDrawDialogTest {
    @Test
    fun drawWithoutAnItemStopsOnAZeroCellAndOpensTheFailedDialog() {
        StandIn.start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fm = activity.supportFragmentManager
            LuckyDrawDialog.show(fm)
            StandIn.waitFor { fm.fragments.any { it is LuckyDrawDialog } }
            val draw = fm.fragments.filterIsInstance<LuckyDrawDialog>().single()

            draw.binding.btnLuckyDrawStart.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

            assertEquals(1, fm.fragments.filterIsInstance<LuckyDrawFailedDialog>().size)
            assertFalse(draw.isAdded)
            // the dialog can be opened again
            LuckyDrawDialog.show(fm)
            StandIn.waitFor { fm.fragments.any { it is LuckyDrawDialog } }
            assertTrue(fm.fragments.any { it is LuckyDrawDialog })
        }
    }
}
