/*
 * Displays one coin amount passed in the arguments and, when its button is tapped, hands the
 * listener that item converted to an entity and then closes. If the argument is absent, setupViews
 * returns early, leaving the amount blank and the button inert.
 */
package app.wallet.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingDialog
import app.common.util.format
import com.b.w.mobile.ui.core.databinding.DialogWalletItemBinding
import com.b.w.mobile.ui.core.wallet.WalletItemData
import strings.StringDecoder

/**
 * 提现金额选择: shows the item it is given and hands it to the listener when picked
 */
class WalletItemDialog : BaseBindingDialog<DialogWalletItemBinding>() {
    var listener: WithdrawItemListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogWalletItemBinding.inflate(inflater, container, false)

    override fun setupViews() {
        val item = arguments?.getSerializable(StringDecoder.decode("", "")) as WalletItemData? ?: return
        binding.tvWalletItemDialogCash.text = (item.coin / 10000f).format(1).toString()
        binding.btnWalletItemDialogSelect.setOnClickListener {
            // toEntity divides coins by 100, so 15000 coins become a cash value of 150 in fen.
            listener?.onWithdrawItemSelected(item.toEntity())
            dismissAllowingStateLoss()
        }
    }
}
