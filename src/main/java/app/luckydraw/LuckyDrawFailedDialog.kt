/*
 * Shows a full-screen, undimmed dialog that plays an entry animation on its content layer and then
 * loops two animations until that layer detaches. It also shows progress toward the next step,
 * taken from WalletManager. setupViews builds all three animators. When the entry animation ends,
 * AnimatorChainListener starts the button pulse and the hint bob. The continue and close buttons
 * both dismiss the dialog with state loss allowed.
 */
package app.luckydraw

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import app.base.BaseBindingDialog
import app.wallet.withdraw.WalletManager
import com.b.w.mobile.ui.core.databinding.DialogLuckyDrawFailedBinding
import strings.StringDecoder

class LuckyDrawFailedDialog : BaseBindingDialog<DialogLuckyDrawFailedBinding>() {
    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.0f

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogLuckyDrawFailedBinding {
        return DialogLuckyDrawFailedBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Moves the hint image between -10 and 10 px on the Y axis, reversing forever, with 700 ms
        // per pass.
        val translationAnimator =
            ValueAnimator.ofFloat(-10f, 10f).apply {
                addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            val value = animation.animatedValue as Float
                            binding.ivLuckyDrawFailedHint.translationY = value
                        }
                    },
                )
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateInterpolator()
                duration = 700
            }

        // Pulses the continue button between full size and 90% scale. No duration or interpolator
        // is set, so the ValueAnimator defaults apply.
        val scalePulseAnimator =
            ValueAnimator.ofFloat(1f, 0.9f).apply {
                addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            binding.btnLuckyDrawFailedContinue.apply {
                                val value = animation.animatedValue as Float
                                scaleX = value
                                scaleY = value
                            }
                        }
                    },
                )
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }

        // Entry animation: one value from 0.3 to 1 drives both scale and alpha.
        // OvershootInterpolator pushes the value past 1 before it settles, so the layer briefly
        // grows beyond full size.
        ValueAnimator.ofFloat(0.3f, 1.0f).apply {
            addUpdateListener(
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val value = animation.animatedValue as Float
                        binding.layerLuckyDrawFailed.apply {
                            scaleX = value
                            scaleY = value
                            alpha = value
                        }
                    }
                },
            )
            interpolator = OvershootInterpolator()
            duration = 300
            // Starting the loops from the entry animator's end keeps them from running while the
            // layer is still growing in.
            addListener(AnimatorChainListener(scalePulseAnimator, translationAnimator))
        }.start()
        // The infinite animators never end on their own. Cancelling them when the layer detaches
        // stops their listeners from writing to views after the dialog is gone.
        binding.layerLuckyDrawFailed.doOnAttach { it.doOnDetach { scalePulseAnimator.cancel(); translationAnimator.cancel() } }

        binding.btnLuckyDrawFailedContinue.setOnClickListener {
            // dismissAllowingStateLoss still dismisses if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.ivLuckyDrawFailedClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val viewCount = WalletManager.viewCount
        // Integer percentage: viewCount 3 with minWithdrawal 5 gives 3*100/5 = 60, and 2 with 3
        // truncates to 66.
        binding.progressLuckyDrawFailedNext.progress = viewCount * 100 / WalletManager.minWithdrawal
        binding.tvLuckyDrawFailedNextGeneralWatch.text = "/5"
        binding.tvLuckyDrawFailedNextAlreadyWatch.text = "$viewCount"
    }

    // Starts the looping animations once the entry animation has finished.
    private class AnimatorChainListener(
        private val pulseAnimator: ValueAnimator,
        private val translationAnimator: ValueAnimator,
    ) : Animator.AnimatorListener {
        /**
         * Android also calls onAnimationEnd after a cancel, so the loops start even when the entry
         * animation is cancelled.
         */
        override fun onAnimationEnd(animator: Animator) {
            pulseAnimator.start()
            translationAnimator.start()
        }

        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }

}
