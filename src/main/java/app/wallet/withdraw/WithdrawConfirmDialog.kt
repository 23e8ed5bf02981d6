/*
 * Inflates the withdraw-confirm layout through the base binding hooks; its button's only job is to
 * close the dialog.
 */
package app.wallet.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingDialog
import com.b.w.mobile.ui.core.databinding.DialogWithdrawConfirmBinding

/**
 * 提现确认; closing it goes on to the withdraw (dialogCallback)
 */
class WithdrawConfirmDialog : BaseBindingDialog<DialogWithdrawConfirmBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogWithdrawConfirmBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Allowing state loss avoids the exception a plain dismiss throws once the host has saved
        // its state.
        binding.btnWithdrawConfirm.setOnClickListener { dismissAllowingStateLoss() }
    }
}
