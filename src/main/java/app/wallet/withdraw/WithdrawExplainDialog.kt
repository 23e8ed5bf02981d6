package app.wallet.withdraw

import strings.StringDecoder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingDialog
import com.b.w.mobile.ui.core.databinding.DialogWithdrawExplainBinding

// "Withdraw Explain" dialog
class WithdrawExplainDialog : BaseBindingDialog<DialogWithdrawExplainBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogWithdrawExplainBinding.inflate(inflater, container, false)

    override fun getFragmentTag() = StringDecoder.decode("", "")

    override fun bindListeners() {
        binding.ivWithdrawExplainClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
