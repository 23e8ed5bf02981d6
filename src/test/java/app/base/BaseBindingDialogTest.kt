/*
 * Opens LoadingDialog on the launch activity and checks what its base class sets up: a showing,
 * non-cancelable dialog whose view is the binding's root and whose window spans the full width. It
 * then closes the dialog with dismissSafely and checks that the dialog callback received the
 * hosting activity and that the fragment is no longer added.
 */
package app.base

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.home.ui.HomeActivity
import app.reward.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBindingDialogTest {

    @Test
    fun loadingDialogOpensWithItsSettingsAndHandsTheActivityToItsCallbackOnClose() {
        val app = RuntimeEnvironment.getApplication()
        // The intent comes from getLaunchIntentForPackage; the !! fails the test if the package
        // declares no launch activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val dialog = LoadingDialog()
            var closedWith: Activity? = null
            dialog.dialogCallback = object : DialogCallback {
                override fun onDismiss(activity: Activity?) {
                    closedWith = activity
                }
            }
            dialog.showSafely(activity.supportFragmentManager)
            // Idling the main looper lets the fragment transaction and the dialog's show run
            // before the asserts.
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(dialog.requireDialog().isShowing)
            assertFalse(dialog.isCancelable)
            assertSame(dialog.binding.root, dialog.requireView())
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.requireDialog().window!!.attributes.width)

            dialog.dismissSafely()
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(activity, closedWith)
            assertFalse(dialog.isAdded)
        }
    }
}
