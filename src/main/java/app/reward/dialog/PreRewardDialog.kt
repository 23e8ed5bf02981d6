package app.reward.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import strings.StringDecoder
import com.b.w.mobile.ui.core.databinding.DialogCommonPreRewardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreRewardDialog : BaseBindingDialog<DialogCommonPreRewardBinding>() {

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonPreRewardBinding {
        return DialogCommonPreRewardBinding.inflate(inflater, container, false)
    }


    override fun setupViews() {
        val amount = arguments?.getInt(StringDecoder.decode("", ""),0)?:0
        isCanceledOnTouchOutside = false
        binding.tvCommonPreRewardDialogRewardNum.text = amount.toString()

        // closes itself after 1.5 seconds
        lifecycleScope.launch(Dispatchers.IO){
            delay(1500)
            dismissAllowingStateLoss()
        }
    }
}
