/*
 * Shows a tip dialog with a title, a message and confirm and cancel buttons, which the user cannot
 * dismiss by touching outside it or through cancellation. Callers fill the public fields, directly
 * or through create, and then call showIn. setupViews copies those fields into the views once, so
 * they should be set before it runs. The confirm and cancel buttons run their callback and then
 * dismiss the dialog. The close button only dismisses it.
 */
package app.reward.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseBindingDialog
import app.util.hide
import app.util.show
import strings.StringDecoder
import com.b.w.mobile.ui.core.databinding.DialogTipBinding

class TipDialog : BaseBindingDialog<DialogTipBinding>() {
    var title: String = ""
    var message: String = ""

    var cancelText = StringDecoder.decode("", "")
    var confirmText = StringDecoder.decode("", "")

    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    companion object Factory {
        @JvmField
        val TAG = StringDecoder.decode("", "")

        @JvmStatic
        fun create(
            title: String = "",
            msg: String = "",
            confirm: () -> Unit = {},
        ): TipDialog {
            // Only title, message and onConfirm are set here, so the button texts and onCancel
            // keep their defaults unless they are assigned afterwards.
            return TipDialog().apply {
                this.title = title
                this.message = msg
                this.onConfirm = confirm
            }
        }

    }

    override fun getDialogTag(): String {
        return TAG
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setupViews() {
        // Together with setCancelable(false), this leaves the dialog only through the dismiss
        // calls wired to its buttons below.
        isCanceledOnTouchOutside = false
        setCancelable(false)
        binding.tipMessage.text = message
        binding.tipTitle.text = title
        // A title that is empty or only spaces hides the title view.
        if (title.isBlank()) {
            binding.tipTitle.hide()
        } else {
            binding.tipTitle.show()
        }
        binding.confirmAction.text = confirmText
        binding.cancelAction.text = cancelText
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.cancelAction.setOnClickListener {
            // The callback runs before dismiss(), so it runs while the dialog is still showing.
            onCancel()
            dismiss()
        }
        binding.confirmAction.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTipBinding =
        DialogTipBinding.inflate(inflater, container, false)

    fun showIn(fm: FragmentManager) {
        show(fm, TAG)
    }
}
