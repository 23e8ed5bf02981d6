/*
 * Runs a full-screen sign-in dialog that the user cannot cancel. It plays a scale-in intro, then
 * loads an express ad into an inline card, pulses the open button and counts down four ticks. A
 * tap on the background, or the end of the countdown while resumed, loads a rewarded ad on
 * adSlotId, with the dialog itself as AdLoadCallback, ShowCallback and RewardCallback. The reward
 * flow runs from onSuccess to onShown to onClosed, where TaskReporter is called, and on to
 * onReward, which opens PreRewardDialog. The clickability of icSignInV3Bg guards against a second
 * load and is restored only when a load fails or cannot be shown.
 */
package app.signin.dialog

import errors.AdError
import app.reward.dialog.PreRewardDialog
import rewarddialog.DismissListener
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.sign.SignInRecorder
import app.util.TickTimer
import app.util.ToastUtil
import app.util.hide
import app.util.show
import reward.task.RewardCallback
import reward.task.TaskReporter
import strings.StringDecoder
import com.b.w.mob.ui.home.databinding.DialogSignInV3Binding
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.novice.NoviceHelper
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnDetach
import androidx.lifecycle.lifecycleScope

class SignInDialog : BaseBindingDialog<DialogSignInV3Binding>(), AdLoadCallback, ShowCallback,
    RewardCallback {

    override fun getDialogTag() = if (altVariant) StringDecoder.decode("", "") else StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0f

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Read from the arguments in setupViews. It switches the ad slot, the tracked names, the
     * novice reward recording and the value passed to onResult.
     */
    private var altVariant = false
    /**
     * Defaults to 2000 and becomes 2001 when altVariant is true. Both load paths use it.
     */
    private var adSlotId = 2000
    /**
     * Receives onResult(altVariant) on every exit: the close button, onError, and the dismissal of
     * PreRewardDialog.
     */
    var listener: SignInResultListener? = null

    override fun setupViews() {
        // Missing arguments or a missing key give null, and null == true is false, so the default
        // variant applies.
        altVariant = arguments?.getBoolean(StringDecoder.decode("", ""), false) == true
        if (altVariant) {
            adSlotId = 2001
        }
        StatusBarUtils.setTranslucentStatus(requireActivity(), false)
        setDimEnabled(false)
        // Back and outside taps cannot close the dialog, so it closes only through
        // ivSignInV3Close, onError or onReward.
        setCancelable(false)
        // Both axes overshoot 0.8 → 1.1 → 1 over the 1000 ms set below.
        val scaleXValueHolder = PropertyValuesHolder.ofFloat(
            StringDecoder.decode("", ""), 0.8f, 1.1f, 1f
        )
        val scaleYValueHolder = PropertyValuesHolder.ofFloat(
            StringDecoder.decode("", ""), 0.8f, 1.1f, 1f
        )
        val holderObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.layerSignInV3Dialog, scaleXValueHolder, scaleYValueHolder
        )
        holderObjectAnimator.duration = 1000
        holderObjectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // If the dialog was dismissed during the intro, this returns before any binding,
                // resource or ad work starts.
                if (view == null) return   // closed during the intro
                // A separate express ad on slot 1040, with the width taken from the dimen and a
                // height of 0. Its result never enters the reward flow.
                AdManager.instance.load(
                    1040,
                    resources.getDimension(com.b.w.mobile.ui.core.R.dimen.express_ad_width).toInt(),
                    0,
                    object : AdLoadCallback {
                        override fun onSuccess(adFlyweight: AdFlyweight) {
                            // 显示成功
                            binding.cardSignInV3ExpressRoot.show()
                            adFlyweight.show(requireActivity(), binding.cardSignInV3ExpressRoot, object : ShowCallback {

                                override fun onClosed(
                                    uuid: String,
                                    slotId: Int,
                                    platformId: Int,
                                    adId: String,
                                    price: Long,
                                    adActivityTime: Long
                                ) {
                                    AdTracker.track("", "", uuid, "", "", adId)
                                    binding.cardSignInV3ExpressRoot.hide()
                                }

                                override fun onRenderFailed(adError: AdError) {
                                    binding.cardSignInV3ExpressRoot.hide()
                                }

                                override fun onClicked() {}
                                override fun onShown() {}
                            })
                        }

                        // On failure the card keeps its layout state and nothing is reported.
                        override fun onFailed() {}
                    },
                    lifecycleScope
                )
                // Scales the open button 1 → 1.05 → 1 every 800 ms, repeating without end after a
                // 300 ms delay.
                val openPulse = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
                    addUpdateListener { animator ->
                        val scale = animator.animatedValue as Float
                        binding.ivSignInV3Open.scaleX = scale
                        binding.ivSignInV3Open.scaleY = scale
                    }
                        duration = 800
                        interpolator = LinearInterpolator()
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                        startDelay = 300
                    start()
                }
                // The animator repeats forever, so it is cancelled when the button leaves the
                // window.
                binding.ivSignInV3Open.doOnDetach { openPulse.cancel() }
                // Each tick writes its value into the hint string. When it finishes, the hint is
                // swapped for the close button.
                TickTimer.startCountdown(
                    total = 4,
                    scope = lifecycleScope,
                    onTick = {
                        binding.tvSignInV3TimeHint.text = getString(com.b.w.mob.ui.home.R.string.sign_in_time_hint, it)
                    },
                    onFinish = {
                        binding.tvSignInV3TimeHint.hide()
                        binding.ivSignInV3Close.show()
                        if (isResumed) {
                            // The automatic open mirrors the background tap. Clearing clickability
                            // first stops a tap from starting a second rewarded load.
                            binding.icSignInV3Bg.isClickable = false
                            trackScreen(StringDecoder.decode("", ""))
                            ActionTrack.trackClick(if (altVariant) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
                            AdManager.instance
                                .load(slotId = adSlotId, callback = this@SignInDialog, scope = lifecycleScope)
                        }
                    }
                )
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        holderObjectAnimator.start()
        binding.icSignInV3Bg.setOnClickListener {
            // 打开
            it.isClickable = false
            // The manual open path uses the same tracking and load as the countdown's automatic
            // open.
            trackScreen(StringDecoder.decode("", ""))
            ActionTrack.trackClick(if (altVariant) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
            AdManager.instance.load(slotId = adSlotId, callback = this, scope = lifecycleScope)
        }
        binding.ivSignInV3Close.setOnClickListener {
            // 关闭
            dismissAllowingStateLoss()
            // Called after dismissAllowingStateLoss, so the listener runs while the dismissal is
            // already queued.
            listener?.onResult(altVariant)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogSignInV3Binding.inflate(inflater, container, false)

    /**
     * If the dialog is no longer resumed, the loaded ad is not shown and the tap is re-enabled so
     * the user can retry.
     */
    override fun onSuccess(adFlyweight: AdFlyweight) {
        hideLoading()
        if (isResumed) {
            adFlyweight.show(requireActivity(), binding.root, this)
        } else {
            binding.icSignInV3Bg.isClickable = true
        }
    }

    /**
     * The close button appears at once here, even mid-countdown, so a failed load never traps the
     * user.
     */
    override fun onFailed() {
        hideLoading()
        binding.ivSignInV3Close.show()
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        binding.icSignInV3Bg.isClickable = true
    }

    /**
     * A reward-flow error ends the dialog and reports the result the same way the close button
     * does.
     */
    override fun onError(code: Int, message: String) {
        hideLoading()
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        dismissAllowingStateLoss()
        listener?.onResult(altVariant)
    }

    override fun onClicked() {
        if (altVariant) ActionTrack.trackAdClick(StringDecoder.decode("", ""))
    }

    override fun onRenderFailed(adError: AdError) {}

    /**
     * The sign-in is recorded when the ad is shown, not when it is closed or rewarded. The 1040
     * preload is passed no callback.
     */
    override fun onShown() {
        if (altVariant) ActionTrack.trackAdShow(StringDecoder.decode("", ""))
        SignInRecorder.instance.recordSignIn()
        NoviceHelper.completeStep()
        if (isResumed) AdManager.instance.load(1040, resources.getDimension(com.b.w.mobile.ui.core.R.dimen.express_ad_width).toInt(), 0)
    }

    override fun onClosed(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long
    ) {
        // With altVariant, price is narrowed from Long to Int before NoviceHelper records it.
        // TaskReporter receives this as RewardCallback, which leads to onReward.
        trackScreen(StringDecoder.decode("", ""))
        if (altVariant) {
            NoviceHelper.recordReward(price.toInt())
        }
        TaskReporter.reportTask(
            uuid,
            if (altVariant) StringDecoder.decode("", "") else StringDecoder.decode("", ""),
            slotId, platformId, adId, price, adActivityTime, this, lifecycleScope
        )
    }

    /**
     * launchWhenResumed holds the block until the dialog is resumed, so PreRewardDialog is not
     * shown while this one is paused.
     */
    override fun onReward(rewardCoinNumber: Long) {
        lifecycleScope.launchWhenResumed {
            hideLoading()
            // The arguments carry the coin count as Int, a fixed true flag and altVariant. For
            // example, a reward of 300L is stored as 300.
            PreRewardDialog().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("", ""), rewardCoinNumber.toInt())
                    putBoolean(StringDecoder.decode("", ""), true)
                    putBoolean(StringDecoder.decode("", ""), altVariant)
                }
                listener = object : DismissListener {
                    override fun onDismiss() {
                        this@SignInDialog.listener?.onResult(altVariant)
                    }
                }
                // PreRewardDialog is shown on the parent manager before this dialog is dismissed,
                // so the fragment manager is still reachable. Its DismissListener forwards
                // onResult(altVariant).
                show(
                    this@SignInDialog.parentFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
            dismissAllowingStateLoss()
        }
    }
}
