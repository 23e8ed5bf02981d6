/*
 * Shows a loading dialog that the user cannot cancel by touch or back press. If a callback is set,
 * it hands the activity to that callback on resume and then closes itself. showSafely and
 * dismissSafely check isAdded, so a repeated show or a dismiss of an unadded dialog is skipped.
 */
package app.reward.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseBindingDialog
import app.base.DialogCallback
import strings.StringDecoder
import com.b.w.mobile.ui.core.databinding.LayoutLoadingSmpBinding

class LoadingDialog : BaseBindingDialog<LayoutLoadingSmpBinding>() {
    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutLoadingSmpBinding {
        return LayoutLoadingSmpBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        isCanceledOnTouchOutside = false
        setCancelable(false)
    }

    /** handed the activity once the dialog shows; the dialog then closes */
    var callback: DialogCallback? = null

    override fun onResume() {
        // With no callback the dialog stays open until dismissSafely. With one, onDismiss receives
        // the possibly null activity and the dialog closes, with state loss allowed.
        super.onResume()
        callback?.let {
            it.onDismiss(activity)
            dismissAllowingStateLoss()
        }
    }

    fun dismissSafely() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    fun showSafely(fm: FragmentManager) {
        if (!isAdded) {
            super.show(fm, StringDecoder.decode("", ""))
        }
    }
}
