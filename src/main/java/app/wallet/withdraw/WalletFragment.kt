package app.wallet.withdraw

import errors.AdError
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import app.base.BaseBindingDialog
import app.base.DialogCallback
import app.luckydraw.LuckyDrawDialog
import app.pulse.NumberUpdateListener
import app.reward.task2.AdRecord
import app.util.startOfDay
import app.util.ToastUtil
import reward.task.TaskManagerImpl
import servertime.ServerTimeSync
import errors.ErrorReporter
import strings.StringDecoder as TextBuilder
import strings.StringDecoder as StringTable
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.WalletFragmentV2Binding
import com.b.w.mobile.ui.core.wallet.WalletItemData
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.text.format.DateUtils
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Comparator

class WalletFragment : BaseBindingDialog<WalletFragmentV2Binding>() {
    private lateinit var adapter: Adapter
    val viewModel: WalletViewModel by viewModels()

    lateinit var bounceAnimator: ValueAnimator

    private suspend fun refreshProgress(){
        delay(100)
        val count = WalletManager.getCash()
        binding.progressWalletV2BottomInfo.setProgress(count * 100 / 5)
        binding.tvWalletV2BottomInfoProgress.text = getString(R.string.wallet_progress, count , 5)
        binding.tvWalletV2BottomInfoHint.text = getString(R.string.wallet_progress_hint, 5)

        // zeroTime 为次日零点时表示今日奖励已领取
        if (TaskManagerImpl.getZeroTime() == startOfDay(ServerTimeSync.getServerTime()) + DateUtils.DAY_IN_MILLIS) {
            binding.btnWalletV25Reward.setImageResource(R.drawable.ic_wallet_reward_done)
            binding.btnWalletV25Reward.isEnabled = false
            bounceAnimator.end()
        } else {
            binding.btnWalletV25Reward.setImageResource(R.drawable.ic_wallet_reward)
            binding.btnWalletV25Reward.isEnabled = true
            bounceAnimator.start()
        }
    }

    inner class ItemSelectedListener : WalletItemListener {
        override fun onWalletItemSelected(item: WalletItemData) {
            if (WalletManager.firstWalletItem?.let { WalletManager.balanceFlow.value >= it.coin } == true
                && (WalletManager.firstWalletItem?.remain?:0) > 0
                && WalletManager.firstWalletItem?.additional?.canWithDraw == true) {
                performWithdraw()
            } else {
                LuckyDrawDialog.show(childFragmentManager, adapter.items[viewModel.position])
            }
        }
    }

    inner class ItemsCollector : FlowCollector<List<WalletItemEntity>> {
        @SuppressLint("NotifyDataSetChanged")
        private suspend fun showSortedItems(list: List<WalletItemEntity>) {
            val sortedList = list.sortedWith(WeightComparator())
            adapter.setData(sortedList, true)
            if (sortedList.isNotEmpty()) {
                onWithdrawItemSelected(sortedList.first())
            }
        }

        override suspend fun emit(list: List<WalletItemEntity>) {
            showSortedItems(list)
        }
    }

    inner class CashCollector : FlowCollector<Int> {
        @SuppressLint("SetTextI18n")
        private fun updateCash(currentValue: Int) {
            if (binding.tvWalletV2Cash.text.isEmpty()) {
                binding.tvWalletV2Cash.text = "${currentValue / 100.0f}"
            } else {
                val likedAnimator = ValueAnimator.ofFloat(
                    binding.tvWalletV2Cash.text.toString().toFloat(),
                    currentValue / 100.0f
                ).setDuration(400)
                likedAnimator.interpolator = AccelerateInterpolator()
                likedAnimator.addUpdateListener(
                    NumberUpdateListener(
                        binding.tvWalletV2Cash,
                        TextBuilder.build("", "", StringBuilder(), "", "", 'f')
                    )
                )
                likedAnimator.start()
            }
        }

        override suspend fun emit(value: Int) {
            updateCash(value)
        }
    }

    private class WeightComparator : Comparator<WalletItemEntity> {
        override fun compare(item1: WalletItemEntity, item2: WalletItemEntity): Int {
            return compareValues(item1.weight, item2.weight)
        }
    }

    fun onWithdrawItemSelected(walletItemEntity: WalletItemEntity?) {
    }

    private fun performWithdraw() {
    }

    inner class AdShowCallback : ShowCallback {
        override fun onShown() {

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
            AdTracker.track("", "", uuid, "", "", adId)
            dismissLoading()
            showMessage(StringTable.decode("", ""))
            TaskManagerImpl.startTask(StringTable.decode("", ""), AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
        }

        override fun onRenderFailed(adError: AdError) {
            ErrorReporter.report("", "", ToastUtil.instance)
        }
    }

    fun showMessage(message: String){
    }

    fun dismissLoading() {
    }

    inner class AdLoadListener : AdLoadCallback {
        override fun onFailed() {
            ErrorReporter.report("", "", ToastUtil.instance)
            dismissLoading()
        }

        override fun onSuccess(adFlyweight: AdFlyweight) {
            dismissLoading()
            adFlyweight.show(requireActivity(), binding.root, AdShowCallback())
        }
    }

    inner class DismissListener : DialogCallback {
        override fun onDismiss(activity: Activity?) {
            dismissAllowingStateLoss()
        }
    }

    inner class RewardLoadListener : AdLoadCallback {
        override fun onFailed() {
            ErrorReporter.report("", "", ToastUtil.instance)
            dismissLoading()
        }

        override fun onSuccess(adFlyweight: AdFlyweight) {
            dismissLoading()
            adFlyweight.show(requireActivity(), binding.root, RewardShowCallback())
        }
    }

    inner class RewardShowCallback : ShowCallback {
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
            AdTracker.track("", "", uuid, "", "", adId)
            dismissLoading()

            TaskManagerImpl.setZeroTime(startOfDay(ServerTimeSync.getServerTime()) + DateUtils.DAY_IN_MILLIS)
            binding.btnWalletV25Reward.setImageResource(R.drawable.ic_wallet_reward_done)
            binding.btnWalletV25Reward.isEnabled = false
            bounceAnimator.end()
            // 弹窗关闭后加载插屏广告
            val rewardCompleteDialog = RewardCompleteDialog()
            rewardCompleteDialog.dialogCallback = InterstitialDismissListener(rewardCompleteDialog, this@WalletFragment)
            rewardCompleteDialog.show(requireActivity().supportFragmentManager, StringTable.decode("", ""))

        }

        override fun onClicked() {

        }

        override fun onRenderFailed(adError: AdError) {
            ErrorReporter.report("", "", ToastUtil.instance)
        }


        inner class InterstitialDismissListener(private val dialog: RewardCompleteDialog, private val walletFragment: WalletFragment) : DialogCallback {
            override fun onDismiss(activity: Activity?) {
                AdManager.instance.load(1020,
                    callback = InterstitialLoadListener(dialog, walletFragment),
                    scope = dialog.lifecycleScope)
            }
        }

        inner class InterstitialLoadListener(private val dialog: RewardCompleteDialog, private val walletFragment: WalletFragment) : AdLoadCallback {
            override fun onFailed() {

            }

            override fun onSuccess(adFlyweight: AdFlyweight) {
                adFlyweight.show(dialog.requireActivity(), walletFragment.binding.root, null)
            }

        }
    }
}
