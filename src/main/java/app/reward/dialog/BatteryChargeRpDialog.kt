/*
 * Shows a full-screen, non-cancelable reward dialog that plays entrance, glow and button
 * animations, counts a number up, and runs a countdown that reveals the close button and then
 * presses the draw button itself. In the launch flow the draw button dismisses and starts an
 * activity in a fresh task. Otherwise it loads an ad and receives the result through the
 * AdLoadCallback and ShowCallback overrides below. Closing a shown ad starts a server task with
 * the ad's record. The PositionedRewardEvent that follows arrives on the application-scoped
 * FlowBusCore, which opens AgainRewardDialog and dismisses this dialog.
 */
package app.reward.dialog

import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import errors.AdError
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.pulse.NumberUpdateListener
import app.reward.task.PositionedRewardEvent
import reward.task.TaskManagerImpl
import app.reward.task.AdRecord
import app.util.AppContext
import app.util.TickTimer
import app.util.ToastUtil
import app.util.show
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnDetach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.anim.getCommonButtonAnim
import com.b.w.mobile.ui.core.anim.getCommonDialogEnterAnim
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogBatteryChargeRpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BatteryChargeRpDialog : BaseBindingDialog<DialogBatteryChargeRpBinding>(), AdLoadCallback,
    ShowCallback {

    companion object Factory {
        /**
         * Puts the flow flags into the arguments bundle so they survive fragment recreation;
         * setupViews reads them back from there.
         */
        fun newInstance(appLaunchFlow: Boolean, rechargeFlow: Boolean): BatteryChargeRpDialog {
            return BatteryChargeRpDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("", appLaunchFlow)
                    putBoolean("", rechargeFlow)
                }
            }
        }
    }

    /**
     * Both flags stay false until setupViews reads the arguments, so anything that reads them
     * earlier, such as getDialogTag, sees the default case.
     */
    private var isAppLaunchFlow = false
    private var isRechargeFlow = false

    override fun getDimAmount(): Float = 0.0f
    override fun getDialogTag(): String {
        // The launch flow is checked first, so it wins when both flags are true.
        return when {
            isAppLaunchFlow -> ""
            isRechargeFlow -> ""
            else -> ""
        }
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        isAppLaunchFlow = requireArguments().getBoolean("", false)
        isRechargeFlow = requireArguments().getBoolean("", false)

        // Repeated in the countdown's completion so the dialog stays non-cancelable and the close
        // button remains the way out.
        setDimEnabled(false)
        setCancelable(false)

        val animatorSet = getCommonButtonAnim(
            binding.btnOBatteryChargeDraw
        )

        // With a single value the animator runs from 0 to 360, giving one linear full turn of the
        // glow every 3000 ms, repeated forever.
        val lightAnim = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.ivOBatteryChargeRpLight.rotation = value
            }
            interpolator = LinearInterpolator()
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        getCommonDialogEnterAnim(
            view = binding.layerOBatteryCharge
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The looping animations and the preload of slot 2001 start only after the
                // entrance animation ends. doOnDetach cancels both infinite animators once the
                // glow view leaves the window, so they do not keep driving a detached view.
                override fun onAnimationEnd(animation: Animator) {
                    animatorSet.start()
                    lightAnim.start()
                    binding.ivOBatteryChargeRpLight.doOnDetach { lightAnim.cancel(); animatorSet.cancel() }
                    AdManager.instance.load(2001)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()

        // Runs in lifecycleScope, so the 250 ms delay and the count-up are skipped if the dialog
        // is destroyed first. The number climbs from 0 to 6.66 over 1200 ms, accelerating toward
        // the end.
        lifecycleScope.launch {
            delay(250)
            ValueAnimator.ofFloat(0.0f, 6.66f).run {
                duration = 1200
                val format = "" + "" + "" + "" + 'f'
                interpolator = AccelerateInterpolator()
                addUpdateListener(
                    NumberUpdateListener(
                        binding.tvOBatteryChargeNum,
                        format
                    )
                )
                start()
            }
        }

        // Each tick shows the current value and only then decrements it, so the first tick shows
        // 4.
        var seconds = 4

        // Countdown; when it ends, the close button appears and the draw is triggered automatically
        // (cut short while the view lives, e.g. by a failed ad, only the close appears)
        TickTimer.periodicFlow(1.toDuration(DurationUnit.SECONDS), repeatCount = seconds).onEach {
            binding.tvOBatteryChargeTime.text =
                getString(com.b.w.mobile.ui.core.R.string.battery_charge_rp_countdown, seconds--)
        }.onCompletion {
            // onCompletion also runs when the flow is cancelled, so this guard stops binding
            // access after the view is gone.
            if (view == null) return@onCompletion
            binding.ivOBatteryChargeClose.show()
            setDimEnabled(false)
            setCancelable(false)
            // The throwable is null only on normal completion, so a cancelled countdown shows the
            // close button without triggering the draw.
            if (it == null) binding.btnOBatteryChargeDraw.performClick()
        }.launchIn(lifecycleScope)

        binding.btnOBatteryChargeDraw.setOnClickListener {
            // Disabling blocks double taps from starting duplicate loads; both failure callbacks
            // enable it again for a retry.
            it.isEnabled = false
            if (isAppLaunchFlow) {
                ActionTrack.trackClick("")
                dismissAllowingStateLoss()
                // FLAG_ACTIVITY_NEW_TASK is required when starting from the application context,
                // and FLAG_ACTIVITY_CLEAR_TASK clears the existing task first.
                Intent(AppContext.getAppContext().packageName + "").apply {
                    addCategory("")
                    putExtra("", "")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    AppContext.getAppContext().startActivity(this)
                }
            } else {
                ActionTrack.trackClick("")
                showLoading()
                // Tying the load to lifecycleScope bounds it to this dialog; the result comes back
                // through onSuccess or onFailed.
                AdManager.instance.load(
                    2000,
                    callback = this,
                    scope = lifecycleScope
                )
            }
        }

        binding.ivOBatteryChargeClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Events are only handled while the dialog is at least STARTED, on the main thread, and
        // only for a matching task position.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(
                this,
                PositionedRewardEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: PositionedRewardEvent ->
                if (event.taskPosition == "") {
                    AgainRewardDialog.newInstance(event.taskReward)
                        .show(requireActivity().supportFragmentManager, "")
                    hideLoading()
                    cancelPendingAd()
                    dismissAllowingStateLoss()
                }
            }
    }


    /**
     * The reward is not granted here. The closed ad's identifiers, price and activity time go into
     * AdRecord for the task, and the outcome arrives later through the event observer in
     * setupViews.
     */
    override fun onClosed(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long
    ) {
        hideLoading()
        trackScreen("")

        TaskManagerImpl.startTask(
            taskPosition = "",
            serverTaskParams = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    /**
     * Re-enables the draw button and drops the pending ad, so the next tap starts a fresh load.
     */
    override fun onRenderFailed(error: AdError) {
        ToastUtil.showToast("")
        binding.btnOBatteryChargeDraw.isEnabled = true
        cancelPendingAd()
        hideLoading()
    }

    override fun onFailed() {
        ToastUtil.showToast("")
        binding.btnOBatteryChargeDraw.isEnabled = true
        hideLoading()
    }

    /**
     * The ad is shown over this dialog's root with this dialog as the ShowCallback, which is how
     * onClosed gets called.
     */
    override fun onSuccess(adFlyweight: AdFlyweight) {
        hideLoading()
        adFlyweight.show(requireActivity(), binding.root, this)
    }

    override fun onShown() {}
    override fun onClicked() {}

    /**
     * The binding is inflated with attachToParent false, so the returned root is not added to the
     * container here.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBatteryChargeRpBinding = DialogBatteryChargeRpBinding.inflate(
        inflater,
        container,
        false
    )
}
