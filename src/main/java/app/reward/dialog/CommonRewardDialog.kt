/*
 * Shows a full-screen, non-cancelable reward popup that counts up a coin amount, spins a light
 * behind it, pulses the confirm button and loads an ad into a container below. setupViews reads
 * the amount from the arguments, starts the intro scale and the light rotation, then after 250 ms
 * starts the count-up and the pulse and bounce loop. The confirm button and the close icon both
 * cancel that loop and call the overridden dismissAllowingStateLoss, which shrinks the layer to
 * zero before the real dismissal. onDismiss then notifies the optional listener and posts a
 * CoinAmount event with the same amount on the application-scope bus.
 */
package app.reward.dialog

import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import errors.AdError
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.device.screenWidth
import app.pulse.NumberUpdateListener
import strings.StringDecoder
import app.util.hide
import app.util.show
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogCommonRewardBinding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reward.task.CoinAmount

class CommonRewardDialog : BaseBindingDialog<DialogCommonRewardBinding>() {

    /**
     * Read from the arguments in setupViews and read again in onDismiss, so the posted event
     * carries the amount that was counted up; it stays 0 when no argument was given.
     */
    private var coinNum = 0
    /**
     * Set after construction through setRewardListener and held only in this field, not in the
     * arguments bundle.
     */
    private var rewardListener: RewardListener? = null

    companion object {
        /**
         * Puts the amount in the argument bundle under the same decoded key that setupViews reads
         * back.
         */
        fun newInstance(coinNum: Int): CommonRewardDialog {
            val dialog = CommonRewardDialog()
            dialog.arguments = Bundle().apply {
                putInt(StringDecoder.decode("", ""), coinNum)
            }
            return dialog
        }
    }

    override fun getDialogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Zero dim leaves the window behind undarkened, while the dialog itself spans the full width
     * and height.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonRewardBinding {
        return DialogCommonRewardBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Falls back to 0 when the arguments are null, and getInt also returns 0 when the key is
        // absent.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0

        // With tap-outside and back both disabled, the user closes the dialog through the two
        // click handlers, which run the shrink animation before onDismiss fires.
        isCanceledOnTouchOutside = false
        isCancelable = false

        fun ValueAnimator.scaleLayerOnIntro() {
            binding.layerCommonRewardDialog.apply {
                val scaleValue = animatedValue as Float
                scaleX = scaleValue
                scaleY = scaleValue
            }
        }

        fun ValueAnimator.scaleButtonOnPulse() = binding.btnCommonReward.apply {
            val scaleValue = animatedValue as Float
            scaleX = scaleValue
            scaleY = scaleValue
        }

        fun ValueAnimator.scaleButtonOnBounce() = binding.btnCommonReward.apply {
            val scaleValue = animatedValue as Float
            scaleX = scaleValue
            scaleY = scaleValue
        }

        // Overshoot intro: the layer scales from 0.8 up to 1.1, then settles at 1, with the 500 ms
        // split evenly between the two segments.
        ValueAnimator.ofFloat(0.8f, 1.1f, 1f).apply {
            addUpdateListener { scaleLayerOnIntro() }
            duration = 500
            start()
        }

        // Drives the property named by the decoded string up to 360 over 3.5 s, restarting
        // endlessly at a constant rate.
        val lightAni = ObjectAnimator.ofFloat(binding.ivCommonRewardLight, StringDecoder.decode("", ""), 360f).apply {
            duration = 3500
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        // The animator repeats forever, so it is cancelled once the light view detaches from its
        // window.
        binding.ivCommonRewardLight.doOnAttach { it.doOnDetach { lightAni.cancel() } }

        // Pulse and bounce form a loop. Pulse grows the button from 1 to 1.1 in 300 ms, and its
        // end starts bounce back to 1 in 500 ms. Bounce's end waits 400 ms and pulses again,
        // giving a cycle of about 1.2 s.
        val pulseAni = ValueAnimator.ofFloat(1f, 1.1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener { scaleButtonOnPulse() }
        }

        val bounceAni = ValueAnimator.ofFloat(1.1f, 1f).apply {
            duration = 500
            interpolator = BounceInterpolator()
            addUpdateListener { scaleButtonOnBounce() }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The 400 ms wait runs in lifecycleScope, so it ends when that scope is
                    // cancelled.
                    lifecycleScope.launch {
                        delay(400)
                        pulseAni.start()
                    }
                }
            })
        }

        pulseAni.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                bounceAni.start()
            }
        })

        // Staggers the entrance. The close icon appears after 250 ms and the count-up runs for 700
        // ms. The first pulse starts 600 ms after the count begins, shortly before the count
        // finishes.
        lifecycleScope.launch {
            delay(250)
            binding.ivCommonRewardDialogClose.show()
            val number: Number = coinNum
            // Counts from 0 to coinNum with acceleration, for example 0 to 100 rising faster
            // toward the end. Each frame goes to NumberUpdateListener together with the text view
            // and the format built below.
            ValueAnimator.ofFloat(0f, number.toFloat()).apply {
                duration = 700
                // Format pattern for the counting text; the middle part depends on the number type
                val format = StringDecoder.decode("", "") +
                    (if (number is Float) StringDecoder.decode("", "") else StringDecoder.decode("", "")) + 'f'
                interpolator = AccelerateInterpolator()
                addUpdateListener(NumberUpdateListener(binding.tvCommonRewardNum, format))
                start()
            }
            delay(600)
            pulseAni.start()
        }

        // Stops both halves of the button loop before dismissing, so their end listeners do not
        // start each other again during the shrink animation.
        fun onConfirmClick(pulseAni: ValueAnimator, bounceAni: ValueAnimator, view: View) {
            pulseAni.cancel()
            bounceAni.cancel()
            dismissAllowingStateLoss()
        }

        // Same steps as the confirm handler, so the close icon and the button leave the dialog the
        // same way.
        fun onCloseClick(pulseAni: ValueAnimator, bounceAni: ValueAnimator, view: View) {
            pulseAni.cancel()
            bounceAni.cancel()
            dismissAllowingStateLoss()
        }

        binding.btnCommonReward.setOnClickListener { onConfirmClick(pulseAni, bounceAni, it) }
        binding.ivCommonRewardDialogClose.setOnClickListener { onCloseClick(pulseAni, bounceAni, it) }

        // The load runs in lifecycleScope, and on failure nothing is shown.
        AdManager.instance.load(
            // ad scene id
            slotId = 1040,
            width = requireActivity().screenWidth,
            height = resources.getDimension(R.dimen.common_reward_ad_height).toInt(),
            callback = object : AdLoadCallback {
                override fun onFailed() {}
                override fun onSuccess(adFlyweight: AdFlyweight) {
                    // The container becomes visible only after an ad has loaded, and is hidden
                    // again when the ad closes or fails to render.
                    binding.flRpRewardExpressRoot.show()
                    adFlyweight.show(
                        activity = requireActivity(),
                        root = binding.flRpRewardExpressRoot,
                        callback = object : ShowCallback {
                            override fun onClicked() {}

                            override fun onShown() {}
                            override fun onClosed(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long
                            ){
                                // Records the close with the ad's uuid and id before the container
                                // is hidden.
                                AdTracker.track("", "", uuid, "", "", adId)
                                binding.flRpRewardExpressRoot.hide()
                            }

                            override fun onRenderFailed(adError: AdError) {
                                binding.flRpRewardExpressRoot.hide()
                            }
                        })
                }
            },
            scope = lifecycleScope
        )
    }

    /**
     * Hides the close icon first so it cannot be tapped during the exit. It then shrinks the layer
     * from 1 to 0 over 300 ms and calls the base dismissal only when the animation ends, which in
     * turn leads to onDismiss.
     */
    override fun dismissAllowingStateLoss() {
        binding.ivCommonRewardDialogClose.hide()

        fun ValueAnimator.scaleLayerOnDismiss() {
            binding.layerCommonRewardDialog.apply {
                val scaleValue = animatedValue as Float
                scaleX = scaleValue
                scaleY = scaleValue
            }
        }

        val scaleAni = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { scaleLayerOnDismiss() }
            duration = 300
        }

        scaleAni.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The qualified super call reaches the base implementation. An unqualified call
                // would re-enter this override and start another shrink animation.
                super@CommonRewardDialog.dismissAllowingStateLoss()
            }
        })

        scaleAni.start()
    }

    fun setRewardListener(listener: RewardListener?) {
        this.rewardListener = listener
    }

    /**
     * Runs after the base dismissal. It notifies the listener first, then posts a CoinAmount event
     * with the dialog's amount, keyed by the event class's name.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        rewardListener?.onReward()
        val event = CoinAmount(coinNum)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(CoinAmount::class.java.name, event, 0L)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the translucent status bar setting is restored whenever the
        // fragment comes back to the foreground.
        StatusBarUtils.setTranslucentStatus(requireActivity(), true)
    }
}
