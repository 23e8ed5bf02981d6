/*
 * Runs a full-height, non-cancellable dialog that shows a fixed novice reward and, on tap, loads
 * and plays a reward ad. The open button disables itself and loads an ad with this dialog as
 * AdLoadCallback; onSuccess then shows the ad with this dialog as ShowCallback. onClosed submits
 * the ad record to TaskManagerImpl. The RewardEvent observer registered in setupViews hides the
 * loading, opens AgainRewardDialog, posts NoviceStatus(true) and dismisses. Load or render
 * failures hide the loading, show a toast and re-enable the button so the user can try again.
 */
package com.b.w.mobile.ui.core.novice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.reward.dialog.AgainRewardDialog
import app.reward.dialog.NoviceStatus
import app.reward.task.RewardEvent
import app.reward.task.AdRecord
import app.util.MoneyFormatter
import app.util.ToastUtil
import com.b.w.mobile.ui.core.anim.getHandWaveAnim
import com.b.w.mobile.ui.core.anim.getCommonButtonAnim
import com.b.w.mobile.ui.core.anim.getCommonDialogEnterAnim
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNoviceRewardV2Binding
import errors.AdError
import kotlinx.coroutines.Dispatchers
import reward.task.TaskManagerImpl
import strings.StringDecoder

/**
 * The novice's red packet: opening it plays a reward video that completes the novice task; the coins it
 * gives are shown by AgainRewardDialog and the home is told the novice step is done.
 */
class NoviceRewardV2Dialog : BaseBindingDialog<DialogNoviceRewardV2Binding>(), AdLoadCallback, ShowCallback {

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0f

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceRewardV2Binding =
        DialogNoviceRewardV2Binding.inflate(inflater, container, false)

    override fun setupViews() {
        // Back presses and outside touches cannot close the dialog; within this class it closes
        // only through dismissAllowingStateLoss in the reward observer.
        isCanceledOnTouchOutside = false
        isCancelable = false
        val localTaskManager = TaskManagerImpl.getLocalTaskManager()
        // The amount shown is the strategy's fixed reward divided by the task manager's rate, then
        // formatted by MoneyFormatter.
        binding.tvNoviceRewardV2Num.text =
            MoneyFormatter.format(localTaskManager.getRewardStrategy().getFixedReward() / localTaskManager.getRate())
        getCommonDialogEnterAnim(binding.layerNoviceRewardV2).start()
        getCommonButtonAnim(binding.btnNoviceRewardV2Open).start()
        getHandWaveAnim(binding.ivNoviceRewardV2Hand, binding.ivNoviceRewardV2Wave).start()
        binding.btnNoviceRewardV2Open.setOnClickListener {
            // Disabling the button first stops repeated taps from starting overlapping loads;
            // onFailed is where it is enabled again.
            it.isEnabled = false
            showLoading()
            AdManager.instance.load(2000, callback = this, scope = lifecycleScope)
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this, RewardEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { event: RewardEvent ->
                hideLoading()
                AgainRewardDialog.newInstance(event.taskReward).show(parentFragmentManager, StringDecoder.decode("", ""))
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                    .postEvent(NoviceStatus::class.java.name, NoviceStatus(true), 0L)
                // dismissAllowingStateLoss avoids an IllegalStateException if the event arrives
                // after the fragment's state has been saved.
                dismissAllowingStateLoss()
            }
    }

    override fun onSuccess(adFlyweight: AdFlyweight) {
        hideLoading()
        adFlyweight.show(requireActivity(), binding.root, this)
    }

    override fun onFailed() {
        hideLoading()
        ToastUtil.showToast(StringDecoder.decode("", ""))
        binding.btnNoviceRewardV2Open.isEnabled = true
    }

    override fun onShown() {
    }

    override fun onClicked() {
    }

    override fun onClosed(sessionId: String, zoneId: Int, platformId: Int, platformAdId: String, price: Long, activityStartTime: Long) {
        // The loading shown here stays until the RewardEvent observer hides it.
        showLoading()
        TaskManagerImpl.submitTask(AdRecord(sessionId, zoneId, platformId, platformAdId, price, activityStartTime))
    }

    override fun onRenderFailed(adError: AdError) {
        // A render failure takes the same path as a load failure, so the button is re-enabled.
        onFailed()
    }
}
