/*
 * Shows a full-size, undimmed loading dialog whose progress bar is driven by a main-thread
 * handler, and only while the dialog is resumed. onResume posts message 1. Each handled message
 * raises the bar by one and reposts itself 30 ms later, and onPause removes the pending message.
 * Once the bar is full it restarts from 0 and the dialog becomes cancelable. So a dialog built
 * with cancelable false can be dismissed only after one full pass.
 */
package app.ui.loading

import strings.StringDecoder
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseBindingDialog
import com.b.w.mobile.ui.core.databinding.DialogAdLoadingBinding

@Suppress("FunctionName")
class AdLoadingDialog(val cancelable: Boolean = false) : BaseBindingDialog<DialogAdLoadingBinding>() {


    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0f

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        isCanceledOnTouchOutside = false
        // This is only the starting value; ProgressHandler later forces both cancel flags to true.
        isCancelable = this.cancelable
    }


    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * The handler is lazy, so it is first created on resume. It is bound to the main looper, so
     * handleMessage may touch views directly.
     */
    val progressHandler by lazy { ProgressHandler() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAdLoadingBinding {
        val service = requireContext().getSystemService(StringDecoder.decode("", "")) as LayoutInflater
        return DialogAdLoadingBinding.inflate(service, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Removing message 1 breaks the self-reposting chain, so the bar stops while paused.
        progressHandler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        // A new chain starts on each resume; the onPause removal keeps it to a single chain.
        progressHandler.sendEmptyMessage(1)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The remove is committed before show's own transaction, and any exception from either
            // step is swallowed.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }


    /** 每 30ms 推进一次进度，满 100 后归零并允许取消 */
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (binding.progressCommonProgressRpBottom.progress < 100) {
                binding.progressCommonProgressRpBottom.progress++
            } else {
                binding.progressCommonProgressRpBottom.progress = 0
                isCanceledOnTouchOutside = true
                isCancelable = true
            }
            sendEmptyMessageDelayed(1, 30)
        }
    }

}
