/*
 * Shows a reward amount read from the fragment arguments and closes itself after a fixed delay. It
 * tells the DismissListener on every dismissal, by timer or otherwise.
 */
package app.reward.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import strings.StringDecoder
import com.b.w.mobile.ui.core.databinding.DialogCommonPreRewardBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rewarddialog.DismissListener

class PreRewardDialog : BaseBindingDialog<DialogCommonPreRewardBinding>() {

    var listener: DismissListener? = null

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonPreRewardBinding {
        return DialogCommonPreRewardBinding.inflate(inflater, container, false)
    }


    override fun setupViews() {
        // A missing bundle or key gives 0, so the label then shows 0.
        val amount = arguments?.getInt(StringDecoder.decode("", ""),0)?:0
        isCanceledOnTouchOutside = false
        binding.tvCommonPreRewardDialogRewardNum.text = amount.toString()

        // closes itself after 1.5 seconds
        lifecycleScope.launch {
            // The job runs in lifecycleScope, so it is cancelled if the fragment is destroyed
            // first. Dismissing with state loss allowed lets the timer fire after state is saved.
            delay(1500)
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
