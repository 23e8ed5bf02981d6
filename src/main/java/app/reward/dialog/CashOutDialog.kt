/*
 * Shows a dialog that cannot be cancelled, giving the pending cash-out amount: setupViews divides
 * the wallet's pending flow value by the local task manager's rate and fills the amount text,
 * progress bar and formatted label. Callers build it with newInstance, set onSpeedUpClick, and
 * either button closes it.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingDialog
import app.wallet.withdraw.WalletManager
import com.b.w.mobile.ui.core.databinding.DialogCashOutBinding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import reward.task.TaskManagerImpl
import strings.StringDecoder

class CashOutDialog : BaseBindingDialog<DialogCashOutBinding>() {

    /**
     * Defaults to a no-op, so the speed-up button only dismisses the dialog unless the caller
     * assigns this before the tap.
     */
    var onSpeedUpClick: () -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(taskPosition: String = StringDecoder.decode("", "")): CashOutDialog {
            val dialog = CashOutDialog()
            dialog.arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), taskPosition)
            }
            return dialog
        }
    }

    override fun getDialogHeight(): Int = -1

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun setupViews() {
        setFullScreen(false)
        setCancelable(false)
        val cashFen = WalletManager.pendingFlow.value
        val cashYuan = cashFen / TaskManagerImpl.getLocalTaskManager().getRate()
        binding.coCashAmount.text = cashYuan.toString()
        // Scales the amount against 5 as a percentage, so 2.5 becomes 50, and toInt drops any
        // fraction.
        binding.coProgress.progress = (cashYuan * 100 / 5).toInt()
        binding.coProText.text = String.format(StringDecoder.decode("", ""), cashYuan)
        binding.coClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.coBtnSpeed.setOnClickListener {
            // Dismisses first and then runs the callback, so the callback runs after the dialog
            // has been asked to close.
            dismissAllowingStateLoss()
            onSpeedUpClick.invoke()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCashOutBinding = DialogCashOutBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTranslucentStatus(requireActivity(), true)
    }

}
