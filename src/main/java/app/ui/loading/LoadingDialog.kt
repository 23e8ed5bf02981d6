/*
 * Shows a small, undimmed loading dialog whose width comes from the loading_dialog_width dimension
 * and whose height wraps its content, with a text hint. The hint starts as the app's loading_hint
 * string and is written to the view in setupViews. setHintText can change it later. Touching
 * outside never cancels the dialog, while back cancelling follows the constructor flag.
 */
package app.ui.loading

import strings.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import app.util.AppContext
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogLoadingBinding

@Suppress("FunctionName")
class LoadingDialog(
    val cancelable: Boolean = true,
) : BaseBindingDialog<DialogLoadingBinding>() {

    /**
     * This is read through the global app context at construction, so AppContext.appContext must
     * be set before any instance exists, or the !! throws.
     */
    private var defaultHint: String =
        AppContext.appContext!!.getString(R.string.loading_hint)

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0f

    override fun getDialogWidth(): Int {
        return resources.getDimension(R.dimen.loading_dialog_width).toInt()
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setupViews() {
        isCanceledOnTouchOutside = false
        isCancelable = this.cancelable

        binding.tvLoadingHint.text = hintText
    }
    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogLoadingBinding {
        val service =
            requireContext().getSystemService(StringDecoder.decode("", "")) as LayoutInflater
        return DialogLoadingBinding.inflate(service, container, false)
    }

    /**
     * The remove is committed ahead of show, and failures are silently ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    /** 加载提示文字 */
    private var hintText: String = defaultHint

    /**
     * 设置加载提示文字
     *
     * @param hintText 加载提示文字
     */
    fun setHintText(hintText: String) {
        // Empty input falls back to defaultHint instead of blanking the label.
        this.hintText = hintText.ifEmpty { defaultHint }
        // The write waits until the dialog is resumed, when binding exists. A hint set before
        // showing is still applied, because setupViews reads hintText.
        lifecycleScope.launchWhenResumed {
            binding.tvLoadingHint.text = this@LoadingDialog.hintText
        }
    }

}
