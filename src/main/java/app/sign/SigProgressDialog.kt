/*
 * Shows a dialog built from its generated binding layout; the button and the close icon both only
 * dismiss it, and newInstance creates it with no arguments.
 */
package app.sign

import app.base.BaseBindingDialog
import strings.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.databinding.DialogSigProgressBinding
import kotlin.jvm.JvmStatic

class SigProgressDialog : BaseBindingDialog<DialogSigProgressBinding>() {

    override fun getDialogTag(): String =
            StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSigProgressBinding {
        // Passing false returns the view unattached, so container only supplies layout parameters.
        return DialogSigProgressBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.btnKnow.setOnClickListener { dismiss() }
        binding.icClose.setOnClickListener { dismiss() }
    }

    companion object {

        @JvmStatic
        fun newInstance(): SigProgressDialog {
            return SigProgressDialog()
        }
    }
}
