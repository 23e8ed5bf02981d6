/*
 * Shows a rule explanation dialog. createBinding inflates DialogRuleExplainBinding, and setupViews
 * makes the btnKnown button dismiss the dialog.
 */
package app.rule

import app.base.BaseBindingDialog
import strings.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.databinding.DialogRuleExplainBinding

class RuleExplainDialog : BaseBindingDialog<DialogRuleExplainBinding>() {

    override fun getDialogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        // Back presses and outside taps do not cancel the dialog, so the user closes it with
        // btnKnown.
        setCancelable(false)
        binding.btnKnown.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRuleExplainBinding {
        return DialogRuleExplainBinding.inflate(inflater, container, false)

    }
}
