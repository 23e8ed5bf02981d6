/*
 * Full-screen dialog that shows a task's coin reward and offers a rewarded ad for more. On open it
 * plays an entry animation and counts up the amount from its arguments. It also loads a separate
 * embedded ad into a container. A button tap loads the rewarded ad, and closing that ad starts the
 * task for this dialog's taskPosition. A matching PositionedRewardEvent from the application-scope
 * bus replaces coinNum and replays the count-up. Dismissal plays a shrink animation first, then
 * notifies rewardListener and posts the final coinNum to the bus.
 */
package app.reward.dialog

import errors.AdError
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.pulse.NumberUpdateListener
import app.reward.task.PositionedRewardEvent
import app.reward.task.AdRecord
import app.util.ToastUtil
import app.util.hide
import app.util.show
import app.wallet.withdraw.EmptyHolder
import strings.StringDecoder
import reward.task.CoinAmount
import reward.task.TaskManagerImpl
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.anim.getHandWaveAnim
import com.b.w.mobile.ui.core.anim.getCommonButtonAnim
import com.b.w.mobile.ui.core.anim.getCommonDialogEnterAnim
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogAgainRewardBinding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The dialog is its own load and show callback for the rewarded ad the button requests. The
 * embedded ad uses an anonymous loader and ExpressAdCallback instead.
 */
class AgainRewardDialog : BaseBindingDialog<DialogAgainRewardBinding>(), AdLoadCallback, ShowCallback {

    /**
     * Starts as the argument value and is overwritten by each matching PositionedRewardEvent.
     * onDismiss posts whatever value it holds last.
     */
    private var coinNum = 0

    /**
     * Called from onDismiss, so it fires on every dismissal, whether or not another reward was
     * earned.
     */
    var rewardListener: RewardListener? = null

    override fun getDialogTag(): String =
            StringDecoder.decode("", "")

    /**
     * Zero means the window behind is not dimmed, and MATCH_PARENT width and height make the
     * dialog cover the screen.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Compared with each PositionedRewardEvent, so only events for the same position update this
     * dialog. It falls back to the decoded default when the argument is null.
     */
    private var taskPosition = ""

    override fun setupViews() {
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        taskPosition = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        // With both flags off, back press and outside touches do nothing. Dismissal goes through
        // the close button, which runs the animated dismissAllowingStateLoss.
        this.isCanceledOnTouchOutside = false
        this.setCancelable(false)
        val handAnim =
            getHandWaveAnim(binding.ivDoubleRewardHand, binding.ivDoubleRewardWave)
        val btnAnim = getCommonButtonAnim(binding.btnAgainReward)
        val commDialogEnterAnim = getCommonDialogEnterAnim(binding.layerAgainRewardDialog)
        commDialogEnterAnim.addListener(DialogEnterAnimListener(btnAnim, handAnim))
        commDialogEnterAnim.start()
        // Both the close button and the count-up wait 250 ms. The counter runs from 0 to coinNum
        // divided by the task manager's rate over 1200 ms. For example, 500 coins at rate 100
        // counts up to 5.
        lifecycleScope.launch {
            delay(250)
            binding.ivAgainRewardDialogClose.show()
            val anim =
                ValueAnimator.ofFloat(0f, coinNum.toFloat() / TaskManagerImpl.getLocalTaskManager().getRate())
                    .setDuration(1200)
            anim.interpolator = AccelerateInterpolator()
            anim.addUpdateListener(
                NumberUpdateListener(
                    binding.tvAgainRewardNum,
                    StringDecoder.build("", "", StringBuilder(), "", "", 'f')
                )
            )
            anim.start()
        }
        // Declared inside setupViews, so the click lambda owns it. Taps at 10,000 ms and 10,500 ms
        // differ by 500, and the second tap is dropped.
        var lastClickTime = 0L
        binding.btnAgainReward.setOnClickListener {
            val currentTimeMillis = SystemClock.elapsedRealtime()
            // Ignore repeated taps within 700 ms
            if (currentTimeMillis - lastClickTime > 700) {
                lastClickTime = currentTimeMillis
                trackScreen()
                // Passes this dialog as the callback, so the outcome arrives in onSuccess or
                // onFailed below. The load is tied to lifecycleScope.
                AdManager.instance.load(2000, callback = this, scope = lifecycleScope)
            }

        }

        binding.ivAgainRewardDialogClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Width comes from a dimension resource and the second size is 0. The container is
        // revealed only on success. On failure the callback does nothing, so the container keeps
        // its layout state.
        AdManager.instance.load(1041, resources.getDimension(
            R.dimen.again_reward_ad_width).toInt(), 0, object : AdLoadCallback {
                override fun onSuccess(adFlyweight: AdFlyweight) {
                    binding.flAgainRewardExpressRoot.show()
                    val activity = requireActivity()
                    adFlyweight.show(
                        activity, binding.flAgainRewardExpressRoot, ExpressAdCallback(
                            this@AgainRewardDialog
                        )
                    )
                }

                override fun onFailed() {
                }

            }, lifecycleScope)
        // Observed while the dialog is at least STARTED, on Dispatchers.Main.immediate, so binding
        // views can be touched directly in the handler.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(
                this@AgainRewardDialog,
                PositionedRewardEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: PositionedRewardEvent ->
                if (event.taskPosition == taskPosition) {
                    vibrate()
                    hideLoading()
                    // After 250 ms the event's taskReward replaces coinNum, and the counter
                    // restarts from 0 over 1000 ms. That value is what onDismiss later posts.
                    lifecycleScope.launch {
                        delay(250)
                        coinNum = event.taskReward
                        val anim =
                            ValueAnimator.ofFloat(
                                0f,
                                coinNum.toFloat() / TaskManagerImpl.getLocalTaskManager().getRate()
                            )
                                .setDuration(1000)
                        anim.interpolator = AccelerateInterpolator()
                        anim.addUpdateListener(
                            NumberUpdateListener(
                                binding.tvAgainRewardNum,
                                StringDecoder.build("", "", StringBuilder(), "", "", 'f')
                            )
                        )
                        anim.start()
                    }
                }

            }
    }

    /**
     * Show callback for the embedded ad. It hides the ad container when rendering fails or the ad
     * is closed, and reports the close to AdTracker.
     */
    class ExpressAdCallback(private val rewardDialog: AgainRewardDialog) : ShowCallback {

        override fun onShown() {

        }

        override fun onRenderFailed(adError: AdError) {
            rewardDialog.binding.flAgainRewardExpressRoot.hide()
        }

        override fun onClicked() {

        }

        override fun onClosed(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long
        ) {
            AdTracker.track(
                "",
                "",
                uuid,
                "",
                "",
                adId
            )
            rewardDialog.binding.flAgainRewardExpressRoot.hide()
        }
    }

    /**
     * Runs after the entry animation: it starts the button pulse and hand wave only once the
     * dialog has finished appearing.
     */
    class DialogEnterAnimListener(
        private val buttonAnim: Animator,
        private val handAnim: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            buttonAnim.start()
            handAnim.start()
            // Issues a load(2000) with no callback. The button later requests that same argument
            // with a callback.
            AdManager.instance.load(2000)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    /**
     * Render failure of the rewarded ad shows a toast and clears loading. The task is not started.
     */
    override fun onRenderFailed(adError: AdError) {
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        hideLoading()
    }

    override fun onClosed(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long
    ) {
        trackScreen(StringDecoder.decode("", ""))
        // Starts the task for this dialog's position with the closed ad's details. A reward update
        // comes back only if a matching PositionedRewardEvent is posted afterwards.
        TaskManagerImpl.startTask(
            taskPosition, AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    override fun onClicked() {

    }

    /**
     * When the rewarded ad is shown, a further load(1040) is issued, sized from another dimension
     * resource, with no callback.
     */
    override fun onShown() {
        AdManager.instance.load(1040, resources.getDimension(R.dimen.again_reward_preload_ad_width).toInt(), 0)
    }

    override fun onSuccess(adFlyweight: AdFlyweight) {
        hideLoading()
        // The rewarded ad is shown over the dialog's root view, with this dialog receiving its
        // show callbacks.
        adFlyweight.show(requireActivity(), binding.root, this)
    }

    override fun onFailed() {
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        hideLoading()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAgainRewardBinding {
        return DialogAgainRewardBinding.inflate(inflater, container, false)
    }

    /**
     * The close icon is hidden at once, then the card scales from 1 to 0 over 300 ms. Only the
     * animation's end calls the base dismissal. Calling super directly in the listener avoids
     * re-entering this override.
     */
    override fun dismissAllowingStateLoss() {
        binding.ivAgainRewardDialogClose.hide()
        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.addUpdateListener {
            val scale = it.animatedValue as Float
            binding.layerAgainRewardDialog.scaleX = scale
            binding.layerAgainRewardDialog.scaleY = scale
        }
        anim.duration = 300
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                super@AgainRewardDialog.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        anim.start()
    }

    /**
     * Order: the listener runs first, then CoinAmount with the current coinNum and an EmptyHolder
     * are posted with 0 delay, and only then the base onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(CoinAmount::class.java.name, CoinAmount(coinNum), 0L)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(EmptyHolder::class.java.name, EmptyHolder(), 0L)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTranslucentStatus(requireActivity(), true)
    }

    companion object {
        /**
         * A null taskPosition is stored as null, and setupViews then substitutes its decoded
         * default.
         */
        fun newInstance(coinNum: Int, taskPosition: String? = null): AgainRewardDialog {
            val dialog = AgainRewardDialog()
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode("", ""), coinNum)
                putString(StringDecoder.decode("", ""), taskPosition)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

}
