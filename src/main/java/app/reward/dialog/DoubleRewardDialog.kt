/*
 * A full-screen dialog that counts up a coin amount, shown in yuan, and offers a rewarded ad to
 * add more coins. Tapping the main button shows a loading state and calls AdManager.load(2000)
 * with this dialog as the AdLoadCallback. onSuccess shows the ad with this dialog as the
 * ShowCallback, and onClosed passes the ad's data to TaskManagerImpl.startTask for taskPosition.
 * The granted amount comes back as a PositionedRewardEvent on the application-scoped FlowBusCore,
 * where it is animated into the total and added to coinNum. Dismissal shrinks the layout first,
 * then onDismiss notifies rewardListener and posts the final coinNum as a CoinAmount.
 */
package app.reward.dialog

import errors.AdError
import strings.StringDecoder
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.pulse.NumberUpdateListener
import app.reward.task.PositionedRewardEvent
import reward.task.CoinAmount
import reward.task.RewardCallback
import reward.task.TaskManagerImpl
import app.reward.task.AdRecord
import app.util.ToastUtil
import app.util.hide
import app.util.show
import app.wallet.withdraw.EmptyHolder
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.anim.getCommonButtonAnim
import com.b.w.mobile.ui.core.anim.getCommonDialogEnterAnim
import com.b.w.mobile.ui.core.anim.getHandWaveAnim
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogDoubleRewardBinding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 双倍奖励弹窗
 */
class DoubleRewardDialog: BaseBindingDialog<DialogDoubleRewardBinding>(), AdLoadCallback, ShowCallback, RewardCallback {

    /**
     * Called once from onDismiss; when null, no listener is notified.
     */
    private var rewardListener:RewardListener? = null

    /**
     * Holds the base amount from the arguments, grows by each matching reward event, and is the
     * value onDismiss posts.
     */
    private var coinNum = 0
    /**
     * Used both as the key passed to startTask and as the filter for incoming
     * PositionedRewardEvents.
     */
    private var taskPosition = ""
    /**
     * Set by the first matching reward event; from then on the main button dismisses instead of
     * loading another ad.
     */
    private var rewardDoubled = false

    companion object{
        /**
         * Values go into the arguments bundle so a recreated fragment keeps them; setupViews reads
         * them back with the same keys, and a null taskPosition is replaced at read time by a
         * decoded default.
         */
        fun newInstance(coinNum: Int, taskPosition: String? = null):DoubleRewardDialog{
            val dialog = DoubleRewardDialog()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("", ""),coinNum)
            bundle.putString(StringDecoder.decode("", ""),taskPosition)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getDialogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun onClicked() {
    }

    /**
     * Once the rewarded ad is displayed, a 1040 load is requested, sized from
     * double_reward_ad_width, with no callback.
     */
    override fun onShown() {
        AdManager.instance.load(1040, resources.getDimension(R.dimen.double_reward_ad_width).toInt(), 0)
    }

    /**
     * The loading state is shown again while the task runs; it is cleared later by the reward
     * event handler or by onError.
     */
    override fun onClosed(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime:Long) {
        showLoading(StringDecoder.decode("", ""))
        TaskManagerImpl.startTask(taskPosition, AdRecord(uuid, slotId, platformId, adId, price,adActivityTime))
    }

    /**
     * Clearing the loading state lets the button be tapped again.
     */
    override fun onError(code: Int, message: String) {
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        hideLoading()
    }

    override fun onRenderFailed(adError: AdError) {
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        hideLoading()
    }

    /**
     * coinNum is not changed here; it changes only in the PositionedRewardEvent observer.
     */
    override fun onReward(rewardCoinNumber: Long) {
    }

    /**
     * A failed load leaves rewardDoubled false, so the next tap past the debounce window loads
     * again.
     */
    override fun onFailed() {
        ToastUtil.instance.showToast(StringDecoder.decode("", ""))
        hideLoading()
    }

    /**
     * Loading is hidden before the ad appears, and passing this as the ShowCallback routes onShown
     * and onClosed back to this dialog.
     */
    override fun onSuccess(adFlyweight: AdFlyweight) {
        hideLoading()
        adFlyweight.show(requireActivity(), binding.root, this)
    }

    /**
     * No dimming is applied, because the dialog's own layout fills the whole screen.
     */
    override fun getDimAmount(): Float = 0f

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // 获取参数
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        // The keys must match the ones written in newInstance.
        taskPosition = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

        // Outside taps and back presses are both blocked, so the dialog closes only through the
        // two click handlers, which use the animated dismiss.
        isCanceledOnTouchOutside = false
        setCancelable(false)
        val btnAnim = getCommonButtonAnim(binding.btnDoubleReward)
        val handAnim = getHandWaveAnim(binding.ivDoubleRewardHand,binding.ivDoubleRewardWave)
        // When the enter animation ends, the button and hand animations start and a callback-less
        // load of 2000 is issued ahead of the button's own load of the same id.
        getCommonDialogEnterAnim(binding.layerDoubleRewardDialog).apply {
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    btnAnim.start()
                    handAnim.start()
                    AdManager.instance.load(2000)
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

            })
        }.start()

        binding.btnDoubleReward.setImageResource(R.drawable.btn_double_reward)


        // After a 250 ms delay the close icon appears and the text counts from 0 up to coinNum in
        // yuan over 1200 ms.
        lifecycleScope.launch {
            delay(250)
            binding.ivDoubleRewardDialogClose.show()
            binding.tvDoubleRewardNum.also { tv ->
                ValueAnimator
                    .ofFloat(0f, with(TaskManagerImpl.coinConverter()) { coinNum.toFloat().convertToYuan() })
                    .setDuration(1200).also {
                        it.interpolator = AccelerateInterpolator()
                        it.addUpdateListener(NumberUpdateListener(tv, StringDecoder.build("", "", StringBuilder(), "", "", 'f')))
                        it.start()
                    }
            }
        }
        // The last load time is kept in a local captured by the listener. With a load at 10,000
        // ms, a tap at 10,500 (500 ≤ 700) is ignored and a tap at 10,800 passes. The time is
        // updated only when a load starts.
        var lastClickTime = 0L
        binding.btnDoubleReward.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime > 700){
                if (rewardDoubled){
                    this@DoubleRewardDialog.dismissAllowingStateLoss()
                }else{
                    lastClickTime = SystemClock.elapsedRealtime()
                    showLoading(StringDecoder.decode("", ""))
                    // Passing the callback and lifecycleScope sends the result to onSuccess or
                    // onFailed.
                    AdManager.instance.load(2000, callback = this@DoubleRewardDialog, scope = lifecycleScope)
                }
            }

        }
        // Closing is allowed whether or not the reward was doubled; onDismiss posts whatever
        // coinNum holds at that point.
        binding.ivDoubleRewardDialogClose.setOnClickListener {
            this@DoubleRewardDialog.dismissAllowingStateLoss()
        }

        // This ad goes into flDoubleRewardExpressRoot. The container is shown only on success and
        // hidden again when the ad closes or fails to render; a failed load leaves it as it was.
        AdManager.instance.load(1041,
            resources.getDimension(R.dimen.double_reward_ad_width).toInt(),
            0,
            object :AdLoadCallback {
                override fun onFailed() {}
                override fun onSuccess(adFlyweight: AdFlyweight) {
                    binding.flDoubleRewardExpressRoot.show()
                    adFlyweight.show(requireActivity(),binding.flDoubleRewardExpressRoot,object : ShowCallback{
                        override fun onClicked() {
                        }

                        override fun onShown() {
                        }

                        override fun onClosed(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long
                        ) {
                            // The close is tracked with the ad's uuid and adId before the
                            // container is hidden.
                            AdTracker.track("", "", uuid, "", "", adId)
                            binding.flDoubleRewardExpressRoot.hide()
                        }

                        override fun onRenderFailed(adError: AdError) {
                            binding.flDoubleRewardExpressRoot.hide()
                        }

                    })
                }
            },
            lifecycleScope)

        // Events are collected on Dispatchers.Main.immediate while at least STARTED, and only
        // those whose taskPosition matches this dialog's are handled.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this, PositionedRewardEvent::class.java.name,
                Lifecycle.State.STARTED, Dispatchers.Main.immediate, false){ event: PositionedRewardEvent ->
            if (event.taskPosition == this@DoubleRewardDialog.taskPosition ){
                val reward = event.taskReward
                // The button switches to its done image, and the click handler now dismisses
                // instead of loading.
                rewardDoubled = true
                binding.btnDoubleReward.setImageResource(R.drawable.btn_double_reward_done)
                binding.ivDoubleRewardHint.setImageResource(R.drawable.ic_double_reward_hint_done)
                hideLoading()
                // Both ends of the animation are computed from coinNum before it is increased.
                // With coinNum 100 and reward 100, the text animates from the yuan value of 100 to
                // that of 200, and coinNum becomes 200.
                lifecycleScope.launch {
                    delay(250)
                    binding.tvDoubleRewardNum.also { tv ->
                        ValueAnimator
                            .ofFloat(
                                with(TaskManagerImpl.coinConverter()) { coinNum.toFloat().convertToYuan() },
                                with(TaskManagerImpl.coinConverter()) {
                                    (this@DoubleRewardDialog.coinNum + reward).toFloat().convertToYuan()
                                }
                            )
                            .setDuration(1000).also {
                                it.interpolator = AccelerateInterpolator()
                                it.addUpdateListener(NumberUpdateListener(tv, StringDecoder.build("", "", StringBuilder(), "", "", 'f')))
                                it.start()
                            }
                        // Because the animation's bounds are already fixed, adding here does not
                        // change the running animation.
                        coinNum += reward
                    }
                }


            }
        }


    }

    /**
     * The listener replaces any earlier one; passing null clears it.
     */
    fun setRewardListener(listener:RewardListener?){
        rewardListener = listener
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDoubleRewardBinding {
        return DialogDoubleRewardBinding.inflate(inflater, container, false)
    }

    /**
     * Every close path goes through here: the close icon is hidden and the layout is scaled from 1
     * to 0 over 300 ms. The real dismiss runs only in onAnimationEnd.
     */
    override fun dismissAllowingStateLoss() {
        binding.ivDoubleRewardDialogClose.hide()
        ValueAnimator.ofFloat(1f,0f)
            .also {
                it.addUpdateListener {
                    (it.animatedValue as Float).also {
                        binding.layerDoubleRewardDialog.apply {
                            scaleX = it
                            scaleY = it
                        }
                    }
                }
                it.duration = 300
                it.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        super@DoubleRewardDialog.dismissAllowingStateLoss()
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}

                })
            }
            .start()
    }

    /**
     * The listener is called first, then the final coinNum is posted as a CoinAmount and an
     * EmptyHolder is posted, each with 0L, before the base class finishes the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()
        CoinAmount(coinNum).also {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                .postEvent(CoinAmount::class.java.name, it, 0L)
        }
        EmptyHolder().also {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                .postEvent(EmptyHolder::class.java.name, it, 0L)
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // The translucent status bar is applied again on every resume.
        StatusBarUtils.setTranslucentStatus(requireActivity(),true)
    }
}
