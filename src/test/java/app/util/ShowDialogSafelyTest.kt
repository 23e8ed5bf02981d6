/*
 * Shows a plain DialogFragment with the showDialogSafely extension in a set-up AppCompatActivity.
 * It checks that the dialog is added once the main looper has run.
 */
package app.util

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowDialogSafelyTest {
    @Test
    fun showsANewDialogInTheGivenActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DialogFragment()
        dialog.showDialogSafely(activity, "dialog")
        // The show is applied through a fragment transaction that runs on the looper, so isAdded
        // is read after idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
    }
}
