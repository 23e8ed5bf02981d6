package app.brivelin

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.b.w.mob.ui.brivelin.BriveLinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BriveLinGuideDialogTest {
    @Test
    fun tappingTheGuideOpensTheScreenAndMarksTheGuideShown() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val guide = BriveLinGuideDialog()
            guide.show(activity.supportFragmentManager, "guide")
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(BriveLinConfig.isShown())

            val list = guide.binding.rvBriveLinGuideDialog0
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
}
