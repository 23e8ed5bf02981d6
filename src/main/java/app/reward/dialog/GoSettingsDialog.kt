/*
 * Shows a dialog with a close icon and a grant button. The grant button opens the app's package
 * settings through AppUtils.shared and then dismisses. The close icon only dismisses.
 */
package app.reward.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingDialog
import strings.StringDecoder
import app.util.AppUtils
import com.b.w.mobile.ui.core.databinding.DialogGoSettingsBinding

class GoSettingsDialog : BaseBindingDialog<DialogGoSettingsBinding>() {
    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGoSettingsBinding {
        return DialogGoSettingsBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.icClose.setOnClickListener(::onCloseClick)
        binding.gotoGrant.setOnClickListener(::onGotoSettingsClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onGotoSettingsClick(view: View) {
        // requireContext() is called before dismiss(), while the fragment is still attached.
        AppUtils.shared.openPackageSettings(requireContext())
        dismiss()
    }
}
