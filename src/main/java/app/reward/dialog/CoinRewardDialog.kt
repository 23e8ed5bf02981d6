package app.reward.dialog

import strings.StringDecoder
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.reward.task.PositionedRewardEvent
import app.reward.task.AdRecord
import app.util.ToastUtil
import errors.AdError
import errors.ErrorReporter
import reward.task.RewardCallback
import reward.task.TaskManagerImpl
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogCommonNoRpBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

/**
 * Serves as its own ad-load, ad-show and reward callback: setupViews requests an ad, onSuccess
 * shows it with this dialog as listener, onClosed starts the task for taskPosition, and a reward
 * from onReward or a matching PositionedRewardEvent ends in showCoinDialog.
 */
class CoinRewardDialog : BaseBindingDialog<DialogCommonNoRpBinding>(), AdLoadCallback, ShowCallback,
    RewardCallback {

    override fun getDialogTag() = StringDecoder.decode("", "")

    override fun getDimAmount() = 0f

    override fun getDialogTheme() = 1

    override fun getWindowStyle() = 1

    /**
     * Together with setCancelable(false) and isCanceledOnTouchOutside in setupViews, neither back
     * nor outside touches close the dialog, so it leaves only through the callbacks below.
     */
    override fun canDismissOnBack() = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonNoRpBinding =
        DialogCommonNoRpBinding.inflate(inflater, container, false)

    companion object {
        // Keeps taskPosition in the arguments bundle so it survives fragment recreation;
        // setupViews reads it back under the same key.
        fun newInstance(taskPosition: String): CoinRewardDialog {
            val dialog = CoinRewardDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), taskPosition)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Passed on to AgainRewardDialog in showCoinDialog; stays null unless setOnRewardListener was
     * called.
     */
    private var rewardListener: RewardListener? = null
    /**
     * While null, the event handler skips the second ad and opens the coin dialog directly.
     */
    private var coinCount: Int? = null

    private var taskPosition = StringDecoder.decode("", "")

    override fun setupViews() {
        // Falls back to the default when there are no arguments or the key is missing.
        taskPosition = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

        AdManager.instance.load(2000)

        isCanceledOnTouchOutside = false
        setCancelable(false)
        setBackPressListener()

        // The result of this load comes back through this class's onSuccess or onFailed.
        AdManager.instance.load(2000, callback = this, scope = lifecycleScope)

        // Events are collected on Dispatchers.Main.immediate only while the dialog is at least
        // STARTED, so events arriving while stopped are not handled here.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java).observeEvent(
            this,
            PositionedRewardEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: PositionedRewardEvent -> // 仅处理当前广告位事件
            if (event.taskPosition == taskPosition) {
                // The check needs both a non-null coinCount and canShow returning true; in any
                // other case the coin dialog opens at once with the event's reward.
                if (coinCount != null && AdManager.instance.canShow(coinCount!!, 0, 0)) {
                    // 请求二次奖励广告
                    AdManager.instance.load(
                        coinCount!!, callback = object : AdLoadCallback {
                            override fun onSuccess(adFlyweight: AdFlyweight) {
                                // Deferred until resumed because show needs requireActivity() and
                                // binding, which are only usable while the dialog is attached.
                                lifecycleScope.launchWhenResumed {
                                    adFlyweight.show(requireActivity(), binding.root, object : ShowCallback {

                                        override fun onClicked() {
                                        }

                                        override fun onShown() {}

                                        override fun onClosed(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long) {
                                            AdTracker.track("", "", uuid, "", "", adId)
                                            // Shows the event's taskReward, not coinCount, after
                                            // the second ad closes.
                                            showCoinDialog(event.taskReward)
                                        }

                                        override fun onRenderFailed(adError: AdError) {
                                        }


                                    })
                                }
                            }

                            override fun onFailed() {
                            }
                        }, scope = lifecycleScope
                    )
                } else {
                    showCoinDialog(event.taskReward)
                }
            }
        }
    }

    fun setOnRewardListener(onRewardListener: RewardListener) {
        rewardListener = onRewardListener
    }

    /**
     * toInt keeps only the low 32 bits of the Long count.
     */
    override fun onReward(rewardCoinNumber: Long) {
        showCoinDialog(rewardCoinNumber.toInt())
    }

    /**
     * Cancels the dialog, then shows the ad on the host activity with this class as ShowCallback
     * so its onClosed starts the task.
     */
    override fun onSuccess(adFlyweight: AdFlyweight) {
        cancel()
        adFlyweight.show(requireActivity(), binding.root, this)
    }

    /**
     * dismissAllowingStateLoss does not throw if the activity state is already saved.
     */
    override fun onFailed() {
        cancel()
        dismissAllowingStateLoss()
    }

    override fun onClicked() {}

    override fun onShown() {}

    override fun onClosed(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long) {
        trackScreen(StringDecoder.decode("", ""))
        // Wraps the closed ad's details in an AdRecord so the task started for this position
        // carries which ad was watched.
        TaskManagerImpl.startTask(taskPosition, AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    override fun onRenderFailed(adError: AdError) {
        ErrorReporter.report("", "", ToastUtil)
        dismissAllowingStateLoss()
    }

    /**
     * Reward error path: a toast, then notifyClosed and dismissal, with no coin dialog.
     */
    override fun onError(code: Int, message: String) {
        ToastUtil.showToast(StringDecoder.decode("", ""))
        notifyClosed()
        dismissAllowingStateLoss()
    }

    /**
     * Runs once resumed so requireActivity() and its fragment manager are usable.
     */
    private fun showCoinDialog(rewardCoin: Int) {
        lifecycleScope.launchWhenResumed {
            val againRewardDialog = AgainRewardDialog.newInstance(
                rewardCoin
            )
            againRewardDialog.rewardListener = rewardListener
            againRewardDialog.dialogCallback = dialogCallback
            // The callback is moved, not shared: this dialog drops its reference once the new
            // dialog holds it.
            dialogCallback = null
            // The next dialog is shown before this one is cancelled and dismissed.
            againRewardDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            cancel()
            notifyClosed()
            dismissAllowingStateLoss()
        }
    }
}
