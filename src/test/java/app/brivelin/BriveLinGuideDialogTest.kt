/*
 * Shows BriveLinGuideDialog in a bare FragmentActivity and checks it through its binding. The
 * first test lays out the guide's list by hand at 720 px wide so its three items exist, then taps
 * the middle one. It expects the guide marked shown in BriveLinConfig, BriveLinActivity started,
 * and neither the guide nor BriveLinRewardFragment left. The second pauses the Choreographer and
 * steps the clock so the pulsing items can animate. It then checks that the title, the hint and
 * every item carry text, and that a tap on the first item closes the guide.
 */
package app.brivelin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.b.w.mob.ui.brivelin.BriveLinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BriveLinGuideDialogTest {
    @Test
    fun tappingTheGuideOpensTheScreenAndMarksTheGuideShown() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val guide = BriveLinGuideDialog()
            guide.show(activity.supportFragmentManager, "guide")
            shadowOf(Looper.getMainLooper()).idle()
            // Showing the guide alone does not mark it as shown; only the tap does.
            assertFalse(BriveLinConfig.isShown())

            val list = guide.binding.rvBriveLinGuideDialog0
            // An exact width and an at-most height give the list a real size; it has no item views
            // to tap until it is laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 720, list.measuredHeight)
            assertEquals(3, list.childCount)
            list.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(BriveLinConfig.isShown())
            assertEquals(BriveLinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            assertTrue(activity.supportFragmentManager.fragments.none { it is BriveLinGuideDialog || it is BriveLinRewardFragment })
        }
    }

    @Test
    fun theGuideShowsATitleAHintAndAWordOnEachItemAndClosesCleanlyOnATap() {
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the items pulse in real time
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            val guide = BriveLinGuideDialog()
            guide.show(fm, "guide")
            // 20 steps of 50 ms move the clock one second in all.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // the items pulse

            assertNotEquals("", guide.binding.tvBriveLinGuideDialog0Title.text.toString())
            assertNotEquals("", guide.binding.tvBriveLinGuideDialog0Hint.text.toString())
            val list = guide.binding.rvBriveLinGuideDialog0
            assertEquals(3, list.childCount)
            for (i in 0 until list.childCount) assertNotEquals("", words(list.getChildAt(i)))

            list.getChildAt(0).performClick()
            // Another 20 × 50 ms, one second, passes before the fragments are checked, giving the
            // close time to finish.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            assertTrue(fm.fragments.none { it is BriveLinGuideDialog })
        }
    }

    /**
     * Joins the text of a view and all its descendants, depth first; views that are neither text
     * nor group add nothing.
     */
    private fun words(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { words(v.getChildAt(it)) }
        else -> ""
    }
}
