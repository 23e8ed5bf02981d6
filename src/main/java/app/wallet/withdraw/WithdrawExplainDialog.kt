/*
 * Shows a withdraw explanation dialog that its close button dismisses.
 */
package app.wallet.withdraw

import strings.StringDecoder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingDialog
import com.b.w.mobile.ui.core.databinding.DialogWithdrawExplainBinding

// "Withdraw Explain" dialog
class WithdrawExplainDialog : BaseBindingDialog<DialogWithdrawExplainBinding>() {
    /**
     * attachToRoot is false, so inflating does not add the view to container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogWithdrawExplainBinding.inflate(inflater, container, false)

    override fun getDialogTag() = StringDecoder.decode("", "")

    override fun setupViews() {
        binding.ivWithdrawExplainClose.setOnClickListener {
            // Dismisses even after the host's state is saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
