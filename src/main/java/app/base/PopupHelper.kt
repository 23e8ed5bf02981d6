/*
 * Builds a focusable PopupWindow from a layout and shows it at a gravity position or below an
 * anchor view. It can dim the owning Activity's window, and its own onDismiss listener brings the
 * window back to full opacity. The context is held weakly, so both steps do nothing once the
 * context is gone or is not an Activity.
 */
package app.base

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import java.lang.ref.WeakReference

class PopupHelper(context: Context, width: Int, height: Int, @LayoutRes layoutId: Int) :
    ValueAnimator.AnimatorUpdateListener, PopupWindow.OnDismissListener {

    /**
     * A weak reference so the popup does not keep the Activity alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    val popupWindow: PopupWindow
    val contentView: View =
        LayoutInflater.from(context).inflate(layoutId, null)

    private fun getContext(): Context? {
        return contextRef.get()
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    init {
        popupWindow = PopupWindow(contentView, width, height).apply {
            // Focusable plus outside-touchable lets a tap outside or Back dismiss the popup.
            isFocusable = true
            isOutsideTouchable = true
            // Routes dismissal to onDismiss, which undoes dimWindow.
            setOnDismissListener(this@PopupHelper)
        }
    }

    fun fitHeightBelow(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This runs on API 24 and up, and only while the height is still MATCH_PARENT. After
            // the first resize the fixed value stays.
            if (popupWindow.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                val visibleRect = Rect()
                view.getGlobalVisibleRect(visibleRect)
                val screenHeight: Int = view.resources.displayMetrics.heightPixels
                // Fills the space under the anchor: with a 1920 px screen and an anchor bottom of
                // 300, the height becomes 1620.
                popupWindow.height = screenHeight - visibleRect.bottom
            }
        }
    }

    /**
     * 使背景变暗
     */
    fun dimWindow() {
        try {
            // A non-Activity or collected context skips dimming, and any exception is ignored.
            val activity: Activity? = getContext() as? Activity
            activity?.run {
                val params = window.attributes
                params.alpha = 0.4f
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = params
            }
        } catch (e: Exception) {
        }
    }

    fun showCenter(parent: View, x:Int, y: Int) {
        if (!popupWindow.isShowing) {
            // Clears the background before showing centred.
            popupWindow.setBackgroundDrawable(null)
            popupWindow.showAtLocation(parent, Gravity.CENTER, x, y)
        }
    }

    fun showTop(parent: View, x:Int, y: Int) {
        if (!popupWindow.isShowing) {
            popupWindow.setBackgroundDrawable(null)
            popupWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL or Gravity.TOP, x, y)
        }
    }

    fun showBelow(parent: View) {
        if (!popupWindow.isShowing) {
            // The height is resized before showing so the drop-down ends at the screen bottom.
            fitHeightBelow(parent)
            popupWindow.showAsDropDown(parent)
        }
    }

    fun showBelowWithOffset(parent: View, x:Int, y: Int) {
        if (!popupWindow.isShowing) {
            fitHeightBelow(parent)
            popupWindow.showAsDropDown(parent, x, y)
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
    }

    override fun onDismiss() {
        try {
            val activity: Activity? = getContext() as? Activity
            activity?.run {
                val params = window.attributes
                // Restores the opacity and clears the dim flag set in dimWindow.
                params.alpha = 1f
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = params
            }
        } catch (e: Exception) {
        }
    }
}
