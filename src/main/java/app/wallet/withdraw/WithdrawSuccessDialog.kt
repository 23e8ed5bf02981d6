/*
 * Shows a full-screen, non-cancelable withdrawal success dialog with the amount passed in through
 * its arguments. setupViews first plays an entrance animation on the main layer. When it ends,
 * three looping animations start on the continue button, its wave and a hand image. The close
 * button appears after a delay. Continue opens a dialog from DialogFactory and dismisses this one,
 * while close only dismisses.
 */
package app.wallet.withdraw

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.core.view.doOnDetach
import ads.parallel.AdManager
import app.base.BaseBindingDialog
import app.reward.dialog.DialogFactory
import app.util.show
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.databinding.DialogWithdrawSuccessV2Binding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WithdrawSuccessDialog : BaseBindingDialog<DialogWithdrawSuccessV2Binding>() {
    /**
     * Holds the amount read from the arguments in setupViews; it is shown verbatim in
     * tvWithdrawSuccessV2Num with no formatting.
     */
    private var amountText: String = ""

    companion object {
        /**
         * Stores cashNum under the same argument key that setupViews reads back, so a null cashNum
         * ends up as blank amount text.
         */
        fun newInstance(cashNum:String?): WithdrawSuccessDialog {
            val dialog =WithdrawSuccessDialog()
            val bundle=Bundle()
            bundle.putString("",cashNum)
            dialog.arguments=bundle
            return dialog
        }
    }

    override fun getDialogTag(): String = ""

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0f

    override fun isFullScreen(): Boolean = false

    override fun setupViews() {


        AdManager.instance.load(2_000)

        // orEmpty turns a missing argument or a stored null into an empty string, so the text view
        // is never given null.
        amountText = arguments?.getString("").orEmpty()

        hideNavigation(false)
        // With cancel disabled, back and outside touches do nothing, so only the continue and
        // close buttons end the dialog.
        setCancelable(false)

        // Pulses the continue button from full size down to 90% and back, 350 ms each way, with no
        // end.
        val zoomAnim = ValueAnimator.ofFloat(1f, .9f).apply {
            addUpdateListener {
                binding.btnWithdrawSuccessV2Continue.scaleY =
                    it.animatedValue as Float
                binding.btnWithdrawSuccessV2Continue.scaleX =
                    it.animatedValue as Float
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        // Shrinks the wave image to nothing and back at the same 350 ms rate, so it beats in step
        // with the button pulse.
        val waveAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                binding.ivWithdrawSuccessV2ContinueWave.scaleY =
                    it.animatedValue as Float
                binding.ivWithdrawSuccessV2ContinueWave.scaleX =
                    it.animatedValue as Float
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        // Both axes use the same value, so the hand moves diagonally, out to 50 pixels and back.
        val handAnim = ValueAnimator.ofFloat(50f).apply {
            addUpdateListener {
                binding.ivWithdrawSuccessV2ContinueHand.translationX =
                    it.animatedValue as Float * 1
                binding.ivWithdrawSuccessV2ContinueHand.translationY =
                    it.animatedValue as Float * 1
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }
        // One value drives scale and alpha together, from 0.3 up to 1 over 300 ms. The overshoot
        // interpolator briefly pushes the scale past 1 before it settles.
        ValueAnimator.ofFloat(.3f, 1f).apply {
            addUpdateListener {
                binding.layerWithdrawSuccessV2.scaleX = it.animatedValue as Float
                binding.layerWithdrawSuccessV2.scaleY = it.animatedValue as Float
                binding.layerWithdrawSuccessV2.alpha = it.animatedValue as Float
            }
            interpolator=OvershootInterpolator()
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    zoomAnim.start()
                    waveAnim.start()
                    handAnim.start()
                    // The loops repeat forever, so they are cancelled when the layer leaves the
                    // window, which stops them from updating views after the dialog is gone.
                    binding.layerWithdrawSuccessV2.doOnDetach { zoomAnim.cancel(); waveAnim.cancel(); handAnim.cancel() }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
        // Hides the close option for the first 2000 ms. lifecycleScope cancels this coroutine if
        // the dialog is destroyed earlier.
        lifecycleScope.launch {
            delay(2000)
            binding.ivWithdrawSuccessDialogClose.show()
        }

        binding.tvWithdrawSuccessV2Num.text = amountText

        binding.btnWithdrawSuccessV2Continue.setOnClickListener {
            // The next dialog is shown on the activity's fragment manager, so it stays up after
            // this dialog is dismissed on the following line.
            val dialog=DialogFactory.create("")
            dialog.show(requireActivity().supportFragmentManager, "")
            dismissAllowingStateLoss()
        }

        binding.ivWithdrawSuccessDialogClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogWithdrawSuccessV2Binding {
        return DialogWithdrawSuccessV2Binding.inflate(inflater, parent, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the translucent status bar is restored after returning
        // from another screen.
        StatusBarUtils.setTranslucentStatus(requireActivity(), true)
    }
}
