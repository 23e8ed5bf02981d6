/*
 * Opens PermissionDialog from HomeActivity's "permission" entry twice, once for each button. Each
 * time it checks that a single showing instance carries the permission_content text.
 */
package app.reward.dialog

import android.os.Looper
import app.home.ui.HomeActivity
import com.b.w.mob.ui.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDialogTest {

    /** The launcher's "Permission request" shows the dialog with its text; "grant" and "close" each dismiss it. */
    @Test
    fun launcherEntryShowsTheTextAndGrantOrCloseDismissesIt() {
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Both passes reuse one activity, so the second pass only finds a single dialog if the
            // first dismissal removed it.
            for (grant in listOf(true, false)) {
                activity.onFuncClick("permission")
                // Runs the posted fragment transaction so the dialog is attached before it is
                // looked up.
                shadowOf(Looper.getMainLooper()).idle()
                val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
                assertTrue(dialog.dialog!!.isShowing)
                assertEquals(activity.getString(R.string.permission_content), dialog.binding.permContent.text.toString())

                (if (grant) dialog.binding.gotoGrant else dialog.binding.icClose).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(dialog.isAdded)
            }
        }
    }
}
