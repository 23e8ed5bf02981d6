/*
 * Inflates the confirm layout through the base binding hooks; its single button only closes the
 * dialog.
 */
package app.wallet.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingDialog
import com.b.w.mobile.ui.core.databinding.DialogAdConfirmBinding

/**
 * 看视频提现确认; closing it starts the reward video (dialogCallback)
 */
class AdConfirmDialog : BaseBindingDialog<DialogAdConfirmBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAdConfirmBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Allowing state loss lets the dialog close even after the host has saved its state, where
        // a plain dismiss would throw.
        binding.btnAdConfirm.setOnClickListener { dismissAllowingStateLoss() }
    }
}
