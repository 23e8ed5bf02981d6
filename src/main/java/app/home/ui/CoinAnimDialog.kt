/*
 * Shows a full-screen dialog that plays a coin animation once and then dismisses itself.
 * setupViews places the animation view below the status bar, loads the animation and starts it.
 * onResume then makes the host activity's status bar translucent.
 */
package app.home.ui

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import app.base.BaseBindingDialog

import strings.StringDecoder

import com.b.w.mob.ui.home.databinding.DialogCoinAnimBinding
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils

class CoinAnimDialog : BaseBindingDialog<DialogCoinAnimBinding>() {

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    /**
     * With zero dim, the screen behind the dialog stays fully visible while the coins play.
     */
    override fun getDimAmount(): Float = 0f

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // Offset the animation below the status bar
        val lp = binding.lottieCoinAnim.layoutParams as FrameLayout.LayoutParams
        // getDimension returns a Float, so the sum is truncated once by toInt. For example, a 24
        // px status bar plus a 40.5 px margin gives a 64 px top margin.
        lp.setMargins(
            0, (StatusBarUtils.getStatusBarHeight(requireContext()) + resources.getDimension(R.dimen.coin_anim_top_margin)).toInt(), 0, 0
        )
        binding.lottieCoinAnim.apply {
            imageAssetsFolder = StringDecoder.decode("", "")
            setAnimation(StringDecoder.decode("", ""))
            // A repeat count of zero plays a single pass, so onAnimationEnd fires once and closes
            // the dialog.
            repeatCount = 0
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // Dismissing with state loss avoids an exception if the animation ends after
                    // the host has saved its state.
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            playAnimation()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCoinAnimBinding {
        return DialogCoinAnimBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTranslucentStatus(requireActivity(), true)
    }
}
