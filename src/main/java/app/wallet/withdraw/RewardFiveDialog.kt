/*
 * Shows a full-screen, non-cancelable reward dialog that plays an entry animation, then loads an
 * ad when the background is tapped and shows it, with this dialog acting as both the load and show
 * callback. A load failure clears the loading state and reports an error, and a click on the ad
 * also clears it. When the ad closes, the task reset time moves to the start of the next server
 * day and a completion dialog opens. When that dialog is dismissed, a follow-up ad loads in its
 * scope and this dialog dismisses itself.
 */
package app.wallet.withdraw

import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import android.animation.Animator
import android.app.Activity
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import errors.AdError
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.base.DialogCallback
import errors.ErrorReporter
import servertime.ServerTimeSync
import app.util.ToastUtil
import app.util.show
import app.util.startOfDay
import countdown.onFinishFragment
import reward.task.TaskManagerImpl
import strings.StringDecoder
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.anim.getCommonButtonAnim
import com.b.w.mobile.ui.core.anim.getCommonDialogEnterAnim
import com.b.w.mobile.ui.core.anim.getHandWaveAnim
import com.b.w.mobile.ui.core.databinding.DialogReward5RpBinding

class RewardFiveDialog : BaseBindingDialog<DialogReward5RpBinding>(), AdLoadCallback, ShowCallback {
    /**
     * Read lazily from the fragment arguments; missing arguments or a missing key give false.
     */
    private val fromWallet by lazy {
        arguments?.getBoolean(/*3551b0f2360cac*/StringDecoder.decode("3551b0f2360cac", "62f52a0560e1")) ?: false
    }

    override fun onShown() {
    }

    override fun onClicked() {
        hideLoading()
    }

    /**
     * Runs after the shown ad closes: it tracks the close with the ad's uuid and id, moves the
     * task zero time forward, and then opens RewardCompleteDialog. If the dialog has no activity
     * at that moment, no completion dialog opens and this dialog stays up.
     */
    override fun onClosed(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long) {
        /*f8798d3ef54e89c6*/AdTracker.track("f8798d3ef54e89c6", "d23a0e4d8c4c9092", uuid, "", "", adId)
        // next reset is one day after the start of the current server day
        TaskManagerImpl.setZeroTime(startOfDay(ServerTimeSync.getServerTime()) + DateUtils.DAY_IN_MILLIS)
        activity?.let {
            val completeDialog = RewardCompleteDialog()
            completeDialog.dialogCallback = object : DialogCallback {
                override fun onDismiss(activity: Activity?) {
                    // The follow-up ad is bound to the completion dialog's lifecycleScope and is
                    // shown with that dialog's activity, this dialog's binding.root and no show
                    // callback; its load failure is ignored.
                    AdManager.instance.load(1020,
                        callback = object : AdLoadCallback {
                            override fun onFailed() {
                            }

                            override fun onSuccess(adFlyweight: AdFlyweight) {
                                adFlyweight.show(completeDialog.requireActivity(), binding.root, null)
                            }
                        },
                        scope = completeDialog.lifecycleScope)
                    // When opened from the wallet, dialogCallback is set to null before
                    // dismissing, so whatever BaseBindingDialog does with it on dismissal sees
                    // null.
                    if (fromWallet) {
                        dialogCallback = null
                    }
                    dismissAllowingStateLoss()
                }
            }
            completeDialog.show(it.supportFragmentManager, /*e3b48cdcda9b*/StringDecoder.decode("e3b48cdcda9b", "d764979b8671"))
        }
    }

    override fun onRenderFailed(adError: AdError) {
    }

    /**
     * On a load failure the loading state is cleared and the error goes to ErrorReporter together
     * with ToastUtil.instance.
     */
    override fun onFailed() {
        hideLoading()
        ErrorReporter.report("a64b80e6dcd761", "038349151529", ToastUtil.instance)
    }

    override fun onSuccess(adFlyweight: AdFlyweight) {
        hideLoading()
        // Passing this as ShowCallback routes the ad's shown, click, close and render-failure
        // events back to the overrides above.
        adFlyweight.show(requireActivity(), binding.root, this)
    }

    override fun getDialogTag(): String = /*8902bb0400ac*/StringDecoder.decode("8902bb0400ac", "1b0d16785b57")

    /**
     * Zero dim together with MATCH_PARENT width and height makes the dialog cover the screen
     * without darkening what lies behind it.
     */
    override fun getDimAmount(): Float = 0F

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // Outside taps and cancel are both disabled, so the dialog closes through the close button
        // or the ad flow.
        isCanceledOnTouchOutside = false
        setCancelable(false)
        startEnterAnimation()
        binding.run {
            ivReward5RpBg.setOnClickListener {
                ActionTrack.trackClick(/*767831c6b276a3f0*/StringDecoder.decode("767831c6b276a3f0", "76957d7fb591"))
                // Each tap issues a new load with this dialog as the callback, tied to the
                // dialog's lifecycleScope.
                AdManager.instance.load(2000,
                    callback = this@RewardFiveDialog,
                    scope = lifecycleScope)
            }
            ivReward5RpClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // When onFinishFragment fires with 3L, the close button is made visible.
            this@RewardFiveDialog.onFinishFragment(3L) {
                binding.ivReward5RpClose.show()
            }
        }
    }

    private fun startEnterAnimation() {
        binding.run {
            val openButtonAnim = getCommonButtonAnim(btnReward5Open)
            val handAnim = getHandWaveAnim(ivReward5RpHand, ivReward5RpWave)
            val enterAnim = getCommonDialogEnterAnim(layerReward5Rp)
            enterAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // The button and hand animations start only after the entry animation ends, and a
                // load with no callback is issued here, before any tap.
                override fun onAnimationEnd(animator: Animator) {
                    openButtonAnim.start()
                    handAnim.start()
                    AdManager.instance.load(2000)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            enterAnim.start()
        }
    }

    /**
     * Inflates with attachToRoot set to false, so attaching the view is left to the dialog base
     * class.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogReward5RpBinding =
        DialogReward5RpBinding.inflate(inflater, container, false)

}
