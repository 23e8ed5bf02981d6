/*
 * Shows a full-screen, undimmed reward-complete dialog that back presses and outside taps can't
 * cancel. An entrance animation runs on the content layer; when it ends, the receive button
 * animation starts and an ad is requested for position 1020. Tapping the background tracks a click
 * and then dismisses; the close icon dismisses without tracking.
 */
package app.wallet.withdraw

import ads.parallel.AdManager
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingDialog
import strings.StringDecoder
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.anim.getCommonButtonAnim
import com.b.w.mobile.ui.core.anim.getCommonDialogEnterAnim
import com.b.w.mobile.ui.core.databinding.DialogReward5CompleteBinding

/**
 * 奖励完成提示弹窗
 */
class RewardCompleteDialog : BaseBindingDialog<DialogReward5CompleteBinding>() {

    override fun getDialogTag() = StringDecoder.decode("", "")

    override fun getDimAmount() = 0f

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogReward5CompleteBinding.inflate(inflater, container, false)

    override fun setupViews() {
        setFullScreen(false)
        setCancelable(false)
        playEntranceAnimation()

        binding.ivReward5CompleteBg.setOnClickListener {
            ActionTrack.trackClick(StringDecoder.decode("", ""))
            // Allowing state loss lets the dialog dismiss after the host has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.ivReward5CompleteClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun playEntranceAnimation() {
        val buttonAnim = getCommonButtonAnim(
            binding.btnReward5CompleteReceive
        )
        val dialogEnterAnim = getCommonDialogEnterAnim(binding.layerReward5Complete)
        // The listener is added before start so that its end callback is not missed.
        dialogEnterAnim.addListener(DialogEnterListener(buttonAnim))
        dialogEnterAnim.start()
    }

    private class DialogEnterListener(
        private val buttonAnim: Animator
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        /**
         * Android animators also call onAnimationEnd after cancel, so the button animation and the
         * ad run even if the entrance animation is cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            buttonAnim.start()
            AdManager.instance.showAd(position = 1020)
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
}
