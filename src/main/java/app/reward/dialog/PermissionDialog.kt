/*
 * Shows a permission prompt whose text comes from content. It reports the user's choice through
 * onGrant and onCancel, both of which do nothing by default.
 */
package app.reward.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingDialog
import strings.StringDecoder
import com.b.w.mobile.ui.core.databinding.DialogCommonPermissionBinding

class PermissionDialog : BaseBindingDialog<DialogCommonPermissionBinding>() {
    var onGrant: () -> Unit = {}
    var onCancel: () -> Unit = {}
    var content: String = ""

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonPermissionBinding {
        return DialogCommonPermissionBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // content is copied into the view only here, so it must be set before setup, and later
        // changes are not shown.
        binding.permContent.text = content
        binding.icClose.setOnClickListener(::onCloseClick)
        binding.gotoGrant.setOnClickListener(::onGrantClick)
    }

    private fun onCloseClick(view: View) {
        // Close dismisses before calling onCancel, while grant calls onGrant before dismissing.
        dismiss()
        onCancel()
    }
    private fun onGrantClick(view: View) {
        onGrant()
        dismiss()
    }
}
