/*
 * Base for view-binding dialog fragments. Subclasses supply the binding and may override the
 * window settings (size, gravity, dim, theme, full screen), which are applied to the dialog window
 * on start. The dialog reports page create, show and hide to ActionTrack under getDialogTag(). It
 * shows a child loading dialog on request, and hands the host activity to dialogCallback once when
 * dismissed.
 */
package app.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.reward.dialog.LoadingDialog
import com.b.w.mobile.ui.core.action.ActionTrack
import kotlinx.coroutines.cancelChildren

abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * A non-null accessor: reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    val binding: VB
        get() = _binding!!

    /** called with the host activity once the dialog is closed */
    var dialogCallback: DialogCallback? = null

    var isCanceledOnTouchOutside: Boolean = true
        set(value) {
            // Stored so applyWindow can apply it again. Set before the dialog exists, it only
            // records the value.
            field = value
            dialog?.setCanceledOnTouchOutside(value)
        }

    private var fullScreen = true

    private var dimEnabled = true

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog() }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** called once the view exists */
    open fun setupViews() {}

    open fun getDialogTag(): String = javaClass.simpleName

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDimAmount(): Float = 0.6f

    open fun getGravity(): Int = Gravity.CENTER

    open fun isFullScreen(): Boolean = fullScreen

    open fun getWindowStyle(): Int = STYLE_NORMAL

    /** a style resource, 0 for the default */
    open fun getDialogTheme(): Int = 0

    open fun canDismissOnBack(): Boolean = true

    /**
     * Read only through isFullScreen(), which subclasses may override. It takes effect at the next
     * applyWindow, that is, the next onStart.
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * Unlike setFullScreen, this applies the window again at once when the dialog already has a
     * window.
     */
    fun setDimEnabled(enabled: Boolean) {
        dimEnabled = enabled
        applyWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = getDialogTheme()
        // theme ushr 24 is the id's top byte, so any value below 0x01000000, 0 included, falls
        // back to 0.
        setStyle(getWindowStyle(), if (theme ushr 24 != 0) theme else 0)
        ActionTrack.trackPageCreate(getDialogTag())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied in onStart because the dialog's window exists by then.
        applyWindow()
    }

    private fun applyWindow() {
        // Does nothing while there is no dialog window, for example when setDimEnabled is called
        // before onStart.
        val window = dialog?.window ?: return
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(getGravity())
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dim flag is both added and cleared, so a later setDimEnabled(false) removes it.
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(getDimAmount())
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The full-screen flag is only ever added here, never cleared.
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    override fun onResume() {
        super.onResume()
        ActionTrack.trackPageShow(getDialogTag())
    }

    override fun onPause() {
        super.onPause()
        ActionTrack.trackPageHide(getDialogTag())
    }

    /** tracks an event of this dialog */
    fun trackScreen(action: String = "") {
        ActionTrack.trackClick(action)
    }

    fun showLoading(hintText: String = "") {
        // Shows the loader only when it is not already added and while this dialog is attached,
        // because childFragmentManager needs an attached fragment.
        if (!loadingDialog.isAdded && isAdded) {
            loadingDialog.show(childFragmentManager, loadingDialog.getDialogTag())
        }
    }

    fun hideLoading() {
        if (loadingDialog.isAdded) {
            // Allows state loss, so hiding still works after onSaveInstanceState.
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /** hides the loading */
    fun cancel() = hideLoading()

    /** cancels the ad requests still running in this dialog's scope */
    fun cancelPendingAd() {
        // Cancels the child jobs of the lifecycle scope but not the scope itself, so new launches
        // still run.
        lifecycleScope.coroutineContext.cancelChildren()
    }

    /** the back key closes the dialog only when canDismissOnBack() */
    fun setBackPressListener() {
        // Returning true consumes the key, so back is swallowed only when canDismissOnBack() is
        // false. Called before the dialog exists, this does nothing.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && !canDismissOnBack()
        }
    }

    /** hides the navigation bar over the dialog, or shows it again */
    fun hideNavigation(hide: Boolean) {
        val window = dialog?.window ?: return
        // Nothing changes when there is no window or no insets controller.
        val controller = WindowCompat.getInsetsController(window, window.decorView) ?: return
        if (hide) {
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        } else {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        }
    }

    fun vibrate() {
        val vibrator = context?.getSystemService(Vibrator::class.java) ?: return
        // Does nothing without a context; otherwise it vibrates for 100 ms.
        @Suppress("DEPRECATION")
        vibrator.vibrate(100)
    }

    /** hands the host activity to the callback, once */
    fun notifyClosed() {
        val callback = dialogCallback ?: return
        // Cleared before the call, so a second dismiss, or a callback that dismisses again, cannot
        // invoke it twice.
        dialogCallback = null
        callback.onDismiss(activity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the fragment's own dismiss handling.
        notifyClosed()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the view hierarchy after its view is destroyed.
        _binding = null
    }
}
