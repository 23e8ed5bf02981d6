/*
 * Shows a full-screen, non-cancelable wallet dialog: the pending cash, a progress bar of viewCount
 * against WalletManager.minWithdrawal, a grid of withdrawal items, and a daily reward button. Cash
 * and items come from WalletManager.pendingFlow and the wallet item DAO flow, collected in
 * lifecycleScope, and reward events from the application-wide FlowBusCore refresh the progress.
 * Pressing withdraw either withdraws right away or first sends the user to a lucky draw, an item
 * dialog or a rewarded ad, depending on the selected item and the counts. Each ad load passes an
 * inner listener class, and that class chains into the next dialog or ad.
 */
package app.wallet.withdraw

import strings.StringDecoder

import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ads.parallel.AdManager
import app.account.AccountEvent
import app.account.AccountHelper
import app.base.BaseBindingDialog
import app.base.DialogCallback
import app.base.GridSpacingItemDecoration
import errors.ErrorReporter
import app.luckydraw.LuckyDrawDialog
import app.reward.task.PositionedRewardEvent
import app.service.KeepAliveService
import app.signin.dialog.SignInDialog
import app.sign.SignConfig
import servertime.ServerTimeSync
import app.util.ToastUtil
import app.util.hide
import app.util.show
import app.util.startOfDay
import app.vip.UserInfoHolder
import app.vip.VipDialogListener
import app.web.WebActivity
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.FragmentWalletBinding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reward.task.TaskManagerImpl
import errors.AdError
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import ads.parallel.AdLoadCallback
import app.pulse.NumberUpdateListener
import app.reward.task.AdRecord
import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.flow.FlowCollector
import java.util.Comparator
import com.b.w.mobile.ui.core.wallet.WalletItemData
import app.common.util.format

/**
 * Acts as its own WithdrawItemListener for the adapter, so a tap on a grid item comes back to
 * onWithdrawItemSelected and updates the withdraw button.
 */
class WalletFragment : BaseBindingDialog<FragmentWalletBinding>(), WithdrawItemListener,
    VipDialogListener {
    private val viewModel by viewModels<WalletViewModel>()
    /**
     * Read lazily from the arguments that newInstance fills; it is false when there are no
     * arguments or the key is absent.
     */
    private val noviceFlag by lazy { arguments?.getBoolean(StringDecoder.decode("", "")) ?: false }
    private val isNovice get() = noviceFlag
    /**
     * Lazy, so requireContext() is only called once the fragment is attached and setupViews first
     * uses the adapter.
     */
    private val adapter by lazy {
        WalletAdapter(requireContext(), this)
    }
    override fun setupViews() {
        // The dialog cannot be dismissed by touching outside or pressing back, so it only closes
        // through the close button flow, the reward dialog callbacks or dismissAllowingStateLoss.
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        isCanceledOnTouchOutside = false;
        isCancelable = false;

        binding.layerWalletV2WithdrawRule.setOnClickListener {
            WebActivity.start(
                requireContext(),
                StringDecoder.decode("", "")
            )
        }

        // Closes at once if today's reward has been claimed. Otherwise it shows RewardFiveDialog
        // first, and dismissing that dialog dismisses this wallet too.
        binding.ivWalletV2Close.setOnClickListener {
            // zeroTime equal to the start of the next server day marks the daily reward as
            // claimed. RewardShowCallback.onClosed writes that same value.
            if (TaskManagerImpl.getZeroTime() == startOfDay(ServerTimeSync.getServerTime()) + DateUtils.DAY_IN_MILLIS) {
                dismissAllowingStateLoss()
            } else {
                val dialog = RewardFiveDialog()
                val bundle = Bundle()
                bundle.putBoolean(StringDecoder.decode("", ""), true)
                dialog.arguments = bundle
                dialog.dialogCallback = object : DialogCallback {
                    override fun onDismiss(activity: Activity?) {
                        dismissAllowingStateLoss()
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
        // Forwards AccountEvents to AccountHelper while this fragment is at least CREATED, on the
        // main thread without re-dispatch.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(
                this,
                AccountEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { event: AccountEvent ->
                AccountHelper.handleEvent(requireActivity() as BaseActivity, event, this)
            }
        lifecycleScope.launchWhenCreated {
            WalletManager.pendingFlow.collect { amount ->
                binding.tvWalletV2Cash.text = (amount / 100f).toString()
                // Integer percentage: viewCount 3 and minWithdrawal 10 give 30, and viewCount 1
                // with minWithdrawal 3 gives 33 because the division truncates.
                binding.progressWalletV2BottomInfo.progress = WalletManager.viewCount * 100 / WalletManager.minWithdrawal
                binding.tvWalletV2BottomInfoProgress.text = getString(R.string.wallet_progress, WalletManager.viewCount, WalletManager.minWithdrawal)
                binding.tvWalletV2BottomInfoHint.text = getString(R.string.wallet_progress_hint, WalletManager.minWithdrawal)
            }
        }
        // Fills the cash and progress views with the current values right away, before the
        // collector above has run. pendingFlow is in hundredths, so 250 is shown as "2.5".
        val cashValue = WalletManager.pendingFlow.value.toFloat()
        binding.tvWalletV2Cash.text = (cashValue / 100f).toString()
        val viewCount = WalletManager.viewCount
        binding.progressWalletV2BottomInfo.progress = viewCount * 100 / WalletManager.minWithdrawal
        binding.tvWalletV2BottomInfoProgress.text = getString(R.string.wallet_progress, viewCount, WalletManager.minWithdrawal)
        binding.tvWalletV2BottomInfoHint.text = getString(R.string.wallet_progress_hint, WalletManager.minWithdrawal)
        // Every emission of the item table goes through ItemsCollector, which sorts it, fills the
        // adapter and pre-evaluates the first item.
        lifecycleScope.launchWhenCreated {
            WalletDatabase.walletItemDao().getAllItems().collect(ItemsCollector())
        }
        binding.rvWalletV2.adapter = adapter
        // Three columns, with the same grid_spacing dimension used for both spacing arguments.
        binding.rvWalletV2.addItemDecoration(
            GridSpacingItemDecoration(
                3, requireContext().resources.getDimension(R.dimen.grid_spacing).toInt(),
                requireContext().resources.getDimension(R.dimen.grid_spacing).toInt(), false
            )
        )
        // Starts loading an ad for the daily reward. RewardLoadListener hides the loading view and
        // shows the ad, and its close marks the reward as claimed.
        binding.btnWalletV25Reward.setOnClickListener {
            showLoading()
            AdManager.instance.load(
                2000,
                callback = RewardLoadListener(),
                scope = lifecycleScope,
            )
        }
        // Pulses the withdraw button between full size and 90% forever. Together with the wave and
        // hand animators, it is cancelled through the doOnDetach hook further down.
        val pulseAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.btnWalletV2Withdrawal.scaleX = value
                binding.btnWalletV2Withdrawal.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
            start()
        }
        val waveAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.ivWalletV2WithdrawalWave.scaleX = value
                binding.ivWalletV2WithdrawalWave.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
            start()
        }
        // ValueAnimator with a single value and REVERSE: it moves the hand diagonally toward an
        // offset of 50 on both axes and back, every 350 ms.
        val handAnimator = ValueAnimator.ofFloat(50f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.ivWalletV2WithdrawalHand.translationX = value
                binding.ivWalletV2WithdrawalHand.translationY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
            start()
        }
        // Uses the same claimed-today test as refreshProgress and RewardShowCallback, so the
        // reward button is disabled and still once claimed, and bouncing otherwise.
        if (TaskManagerImpl.getZeroTime() == startOfDay(ServerTimeSync.getServerTime()) + DateUtils.DAY_IN_MILLIS) {
            binding.btnWalletV25Reward.apply {
                setImageResource(R.drawable.reward_claimed)
                isEnabled = false
            }
            // bounceAnimator can be used here even though it is declared below, because property
            // initializers run when the fragment is constructed, before setupViews.
            bounceAnimator.end()
        } else {
            binding.btnWalletV25Reward.apply {
                setImageResource(R.drawable.reward_available)
                isEnabled = true
            }
            bounceAnimator.start()
        }
        // Registers the detach hook only after the button is attached, so all four infinite
        // animators stop when the view leaves the window and stop writing to the binding.
        binding.btnWalletV2Withdrawal.doOnAttach {
            it.doOnDetach { pulseAnimator.cancel(); waveAnimator.cancel(); handAnimator.cancel(); bounceAnimator.cancel() }
        }
        binding.btnWalletV2Withdrawal.setOnClickListener {
            // Does nothing while no item is selected, or while selectedPosition is -1 or past the
            // end of the list.
            adapter.items.getOrNull(adapter.selectedPosition) ?: return@setOnClickListener
            // Novice items (real or fake) depend on the view count and on
            // WalletManager.firstWalletItem, not on the selected item's cash.
            if (adapter.items[adapter.selectedPosition].isFakeNovice || adapter.items[adapter.selectedPosition].isNovice) {
                // With enough views, it withdraws only when firstWalletItem exists, the balance
                // covers its coin cost, remain is above 0 and additional.canWithDraw is true. In
                // every other case it falls back to LuckyDrawDialog for the selected item.
                if (WalletManager.viewCount >= WalletManager.minWithdrawal) {
                    WalletManager.firstWalletItem?.let { itemData ->
                        if (WalletManager.balanceFlow.value >= itemData.coin) {
                            if (WalletManager.firstWalletItem?.remain ?: 0 > 0 && WalletManager.firstWalletItem?.additional != null && WalletManager.firstWalletItem?.additional?.canWithDraw == true) {
                                startWithdraw()
                            } else {
                                LuckyDrawDialog.show(childFragmentManager, adapter.items[adapter.selectedPosition])
                            }
                        } else {
                            LuckyDrawDialog.show(childFragmentManager, adapter.items[adapter.selectedPosition])
                        }
                    } ?: run {
                        LuckyDrawDialog.show(childFragmentManager, adapter.items[adapter.selectedPosition])
                    }
                } else {
                    // With too few views, it shows WalletItemDialog for firstWalletItem. A pick in
                    // that dialog moves the grid selection to the item with the same id and then
                    // runs the normal selection update.
                    WalletItemDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable(StringDecoder.decode("", ""), WalletManager.firstWalletItem)
                        }
                        listener = object : WithdrawItemListener {
                            override fun onWithdrawItemSelected(withdrawItemData: WalletItemEntity) {
                                // indexOfFirst gives -1 when no adapter item has that id. The
                                // withdraw click then returns early until another item is
                                // selected.
                                adapter.selectedPosition = adapter.items.indexOfFirst {
                                    it.id == withdrawItemData.id
                                }
                                this@WalletFragment.onWithdrawItemSelected(withdrawItemData = withdrawItemData)
                            }
                        }
                    }.show(
                        childFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }
            } else {
                // Other items need enough pending cash (both values in hundredths) and a non-null
                // flag. Otherwise an ad is shown, and closing it starts a task through
                // AdShowCallback.
                if (WalletManager.pendingFlow.value >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null) {
                    startWithdraw()
                } else {
                    showLoading()
                    AdManager.instance.load(
                        2000,
                        callback = AdLoadListener(),
                        scope = lifecycleScope,
                    )
                }
            }
        }
        // Observed only while STARTED, so the progress and reward button refresh only when the
        // dialog is visible.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(
                this,
                PositionedRewardEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: PositionedRewardEvent ->
                lifecycleScope.launch {
                    refreshProgress()
                }
            }
        // Novice sessions never auto-open the sign-in dialog. Other sessions open it 500 ms after
        // creation if the user has not signed in today.
        if (!isNovice && !SignConfig.isSignedToday()) {
            lifecycleScope.launchWhenCreated {
                delay(500)
                SignInDialog().show(childFragmentManager, StringDecoder.decode("", ""))
            }
        }
        // On API 33 and above, it asks for a runtime permission once setup is done. Request code
        // 111 links the request to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("", ""))
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(StringDecoder.decode("", "")),
                    111
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(inflater, container, false)
    }
    /**
     * Runs only after the caller's checks have passed. VIP users confirm and then watch a rewarded
     * ad, whose close performs the actual withdrawal. Other users are sent to login.
     */
    private fun startWithdraw() {
        ActionTrack.trackClick(StringDecoder.decode("", ""))
        if (UserInfoHolder.isVip()) {
            showMessage(StringDecoder.decode("", ""))
            val dialog = AdConfirmDialog()
            dialog.dialogCallback = object : DialogCallback {
                override fun onDismiss(activity: Activity?) {
                    ActionTrack.trackAdTrigger(StringDecoder.decode("", ""))
                    AdManager.instance.load(
                        2000,
                        callback = AdRewardCallback(),
                        scope = lifecycleScope,
                    )
                }
            }
            dialog.show(childFragmentManager, StringDecoder.decode("", ""))
            // Starts a second load with the same 2000 argument and no callback while the confirm
            // dialog is open. The load that shows the ad is the one started from the dialog's
            // onDismiss.
            AdManager.instance.load(2000)
        } else {
            ActionTrack.trackClick(StringDecoder.decode("", ""))
            AccountHelper.login(requireActivity() as BaseActivity)
        }
    }

    /**
     * Built at construction but only started by setupViews, refreshProgress or RewardShowCallback.
     * end() jumps it to its final value of 1f, which leaves the button at normal size.
     */
    private val bounceAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        duration = 1300
        interpolator = BounceInterpolator()
        addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            binding.btnWalletV25Reward.scaleX = scale
            binding.btnWalletV25Reward.scaleY = scale
        }
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Launched in lifecycleScope, so the policy fetch is cancelled if the fragment is destroyed
     * first.
     */
    private fun refreshWallet() {
        lifecycleScope.launch { WalletManager.fetchPaymentPolicy() }
    }

    override fun onAdShown() {
        refreshWallet()
    }

    /**
     * A failed VIP ad still refreshes the payment policy, the same way a shown ad does, and then
     * reports the failure through ToastUtil.
     */
    override fun onAdFailed() {
        refreshWallet()
        ErrorReporter.report("", "", ToastUtil)
    }

    override fun onAdClosed() {

    }

    override fun onAdSkipped() {

    }

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    /**
     * A zero dim amount, together with the match-parent width and height below, makes the dialog
     * cover the screen with its own layout and no extra shading.
     */
    override fun getDimAmount(): Float = 0f

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        /**
         * The only place that writes the novice flag read lazily by noviceFlag. Omitting the
         * argument gives a non-novice wallet.
         */
        fun newInstance(isNovice: Boolean = false): WalletFragment {
            val fragment = WalletFragment()
            val args = Bundle().apply {
                putBoolean(StringDecoder.decode("", ""), isNovice)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only switches the withdraw button image and the guide hint. Withdraw-button clicks re-check
     * these conditions on their own, so this state is display only.
     */
    override fun onWithdrawItemSelected(withdrawItemData: WalletItemEntity) {
        if (WalletManager.pendingFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.ivWalletV2GuideHint.hide()
            binding.btnWalletV2Withdrawal.setImageResource(R.drawable.withdraw_enabled)
        } else {
            binding.btnWalletV2Withdrawal.setImageResource(R.drawable.withdraw_disabled)
            binding.ivWalletV2GuideHint.show()
        }
        // Redraws the whole grid so the adapter can repaint its selection state after
        // selectedPosition changes.
        adapter.notifyDataSetChanged()
    }

    /**
     * On every dismissal, posts an empty WithdrawFlag on the application-wide bus with no delay,
     * so listeners elsewhere learn the wallet has closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val eventDataDismissWallet = WithdrawFlag("")
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(WithdrawFlag::class.java.name, eventDataDismissWallet, 0L)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTranslucentStatus(requireActivity(), true)
    }

    /**
     * A grant for request 111 starts KeepAliveService as a foreground service. A denial, or any
     * other request code, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The results are empty when the request was interrupted
        if (requestCode == 111 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // startForegroundService exists only from API 26. The request itself is made only on
            // API 33 and above, so this check always passes on that path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(requireContext(), KeepAliveService::class.java)
                requireActivity().startForegroundService(intent)
            }
        }
    }

    /**
     * Called from the PositionedRewardEvent observer. It repeats the progress and reward-button
     * logic from setupViews so both stay consistent after a reward.
     */
    private suspend fun refreshProgress(){
        // Reads viewCount only after a 100 ms pause, so the values shown are those present after
        // that wait, not at the moment the event arrived.
        delay(100)
        val count = WalletManager.viewCount
        binding.progressWalletV2BottomInfo.setProgress(count * 100 / WalletManager.minWithdrawal)
        binding.tvWalletV2BottomInfoProgress.text = getString(R.string.wallet_progress, count , WalletManager.minWithdrawal)
        binding.tvWalletV2BottomInfoHint.text = getString(R.string.wallet_progress_hint, WalletManager.minWithdrawal)

        // zeroTime 为次日零点时表示今日奖励已领取
        if (TaskManagerImpl.getZeroTime() == startOfDay(ServerTimeSync.getServerTime()) + DateUtils.DAY_IN_MILLIS) {
            binding.btnWalletV25Reward.setImageResource(R.drawable.reward_claimed)
            binding.btnWalletV25Reward.isEnabled = false
            bounceAnimator.end()
        } else {
            binding.btnWalletV25Reward.setImageResource(R.drawable.reward_available)
            binding.btnWalletV25Reward.isEnabled = true
            bounceAnimator.start()
        }
    }

    /**
     * Applies the same withdraw-or-lucky-draw rule as the novice branch of the withdraw click,
     * based on firstWalletItem. It ignores the item argument and uses the adapter's selected item
     * for the draw.
     */
    inner class ItemSelectedListener : WalletItemListener {
        override fun onWalletItemSelected(item: WalletItemData?) {
            if (WalletManager.firstWalletItem?.let { WalletManager.balanceFlow.value >= it.coin } == true
                && (WalletManager.firstWalletItem?.remain?:0) > 0
                && WalletManager.firstWalletItem?.additional?.canWithDraw == true) {
                startWithdraw()
            } else {
                LuckyDrawDialog.show(childFragmentManager, adapter.items[adapter.selectedPosition])
            }
        }
    }

    /**
     * Collects the DAO flow on the lifecycleScope coroutine, so each emission updates the adapter
     * on that coroutine's dispatcher.
     */
    inner class ItemsCollector : FlowCollector<List<WalletItemEntity>> {
        @SuppressLint("NotifyDataSetChanged")
        private suspend fun showSortedItems(list: List<WalletItemEntity>) {
            // Ascending weight. sortedWith is stable, so items with equal weight keep the order
            // the DAO emitted them in.
            val sortedList = list.sortedWith(WeightComparator())
            adapter.setData(sortedList)
            // An empty list clears the adapter and leaves the withdraw button as it was. Otherwise
            // the lowest-weight item decides the button image, without changing selectedPosition.
            if (sortedList.isNotEmpty()) {
                onWithdrawItemSelected(sortedList.first())
            }
        }

        override suspend fun emit(list: List<WalletItemEntity>) {
            showSortedItems(list)
        }
    }

    /**
     * Sets the first value directly and animates later changes from the number already shown. It
     * relies on the text always holding a plain float such as "2.5".
     */
    inner class CashCollector : FlowCollector<Int> {
        @SuppressLint("SetTextI18n")
        private fun updateCash(currentValue: Int) {
            if (binding.tvWalletV2Cash.text.isEmpty()) {
                binding.tvWalletV2Cash.text = "${currentValue / 100.0f}"
            } else {
                // Animates from the parsed current text to the new value over 400 ms: going from
                // "2.5" to 300 counts from 2.5 up to 3.0. NumberUpdateListener writes each frame
                // to the TextView.
                val cashAnimator = ValueAnimator.ofFloat(
                    binding.tvWalletV2Cash.text.toString().toFloat(),
                    currentValue / 100.0f
                ).setDuration(400)
                cashAnimator.interpolator = AccelerateInterpolator()
                cashAnimator.addUpdateListener(
                    NumberUpdateListener(
                        binding.tvWalletV2Cash,
                        StringDecoder.build("", "", StringBuilder(), "", "", 'f')
                    )
                )
                cashAnimator.start()
            }
        }

        override suspend fun emit(value: Int) {
            updateCash(value)
        }
    }

    /**
     * Orders items by weight, smallest first, using compareValues.
     */
    private class WeightComparator : Comparator<WalletItemEntity> {
        override fun compare(item1: WalletItemEntity, item2: WalletItemEntity): Int {
            return compareValues(item1.weight, item2.weight)
        }
    }

    /**
     * Closing this ad, which follows a failed withdraw check on a non-novice item, logs the close
     * and starts a task with the full ad record. No withdrawal happens here.
     */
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
            hideLoading()
            showMessage(StringDecoder.decode("", ""))
            // AdRecord carries every value received from onClosed, so the task gets the uuid,
            // slot, platform, ad id, price and activity time unchanged.
            TaskManagerImpl.startTask(StringDecoder.decode("", ""), AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
        }

        override fun onRenderFailed(adError: AdError) {
            ErrorReporter.report("", "", ToastUtil.instance)
        }
    }

    fun showMessage(message: String){
        ToastUtil.showToast(message)
    }

    /**
     * Used for the ad loaded from the withdraw click. Both outcomes hide the loading view that the
     * click showed.
     */
    inner class AdLoadListener : AdLoadCallback {
        override fun onFailed() {
            ErrorReporter.report("", "", ToastUtil.instance)
            hideLoading()
        }

        /**
         * binding.root is passed as the container, so the ad is shown over this dialog's own
         * layout.
         */
        override fun onSuccess(adFlyweight: AdFlyweight) {
            hideLoading()
            adFlyweight.show(requireActivity(), binding.root, AdShowCallback())
        }
    }

    /**
     * Lets another dialog close the wallet when that dialog itself is dismissed.
     */
    inner class DismissListener : DialogCallback {
        override fun onDismiss(activity: Activity?) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Used only for the daily reward button. The ad is shown with RewardShowCallback, which
     * records the claim.
     */
    inner class RewardLoadListener : AdLoadCallback {
        override fun onFailed() {
            ErrorReporter.report("", "", ToastUtil.instance)
            hideLoading()
        }

        override fun onSuccess(adFlyweight: AdFlyweight) {
            hideLoading()
            adFlyweight.show(requireActivity(), binding.root, RewardShowCallback())
        }
    }

    /**
     * The order here matters: the claim is stored before the views change, so later checks in
     * setupViews and refreshProgress see the reward as claimed.
     */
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
            hideLoading()

            // Stores the start of the next server day. This makes the equality test elsewhere true
            // until the server day rolls over, so a claim lasts for the current day only.
            TaskManagerImpl.setZeroTime(startOfDay(ServerTimeSync.getServerTime()) + DateUtils.DAY_IN_MILLIS)
            binding.btnWalletV25Reward.setImageResource(R.drawable.reward_claimed)
            binding.btnWalletV25Reward.isEnabled = false
            bounceAnimator.end()
            // 弹窗关闭后加载插屏广告
            val rewardCompleteDialog = RewardCompleteDialog()
            rewardCompleteDialog.dialogCallback = InterstitialDismissListener(rewardCompleteDialog, this@WalletFragment)
            rewardCompleteDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))

        }

        override fun onClicked() {

        }

        override fun onRenderFailed(adError: AdError) {
            ErrorReporter.report("", "", ToastUtil.instance)
        }


        /**
         * Holds the dialog and the fragment explicitly, so the later ad load uses
         * walletFragment.lifecycleScope and is tied to the wallet's lifecycle.
         */
        inner class InterstitialDismissListener(private val dialog: RewardCompleteDialog, private val walletFragment: WalletFragment) : DialogCallback {
            override fun onDismiss(activity: Activity?) {
                // A different argument (1020) from the other loads in this file. A failure is
                // silently ignored by InterstitialLoadListener.
                AdManager.instance.load(1020,
                    callback = InterstitialLoadListener(dialog, walletFragment),
                    scope = walletFragment.lifecycleScope)
            }
        }

        /**
         * Shows the ad with a null show callback, so nothing is tracked or refreshed when it
         * closes.
         */
        inner class InterstitialLoadListener(private val dialog: RewardCompleteDialog, private val walletFragment: WalletFragment) : AdLoadCallback {
            override fun onFailed() {

            }

            override fun onSuccess(adFlyweight: AdFlyweight) {
                adFlyweight.show(walletFragment.requireActivity(), walletFragment.binding.root, null)
            }

        }
    }

    /**
     * Loads the ad that the VIP confirm dialog leads to. Only its AdRewardShowCallback runs the
     * withdrawal.
     */
    inner class AdRewardCallback : AdLoadCallback {
        override fun onFailed() {
            ErrorReporter.report("", "", ToastUtil.instance)
            hideLoading()
        }

        override fun onSuccess(adFlyweight: AdFlyweight) {
            hideLoading()
            adFlyweight.show(requireActivity(), binding.root, AdRewardShowCallback())
        }
    }

    // After the video the selected item is withdrawn: success shows the amount, failure a message
    inner class AdRewardShowCallback : ShowCallback {
        override fun onShown() {
        }

        override fun onClicked() {
        }

        /**
         * The selection is read again at close time, so the item withdrawn is the one selected
         * when the ad closes. If nothing is selected, the method returns without showing the
         * loading view.
         */
        override fun onClosed(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long
        ) {
            AdTracker.track("", "", uuid, "", "", adId)
            val item = adapter.items.getOrNull(adapter.selectedPosition) ?: return
            showLoading()
            // The loading view shown just before this call stays up until WalletManager calls
            // back. Both outcomes hide it.
            WalletManager.withdraw(item) { status, withdrawItemData ->
                hideLoading()
                if (status == WithdrawStatus.SUCCESS) {
                    // The view count is reduced only on SUCCESS, so a failed withdrawal leaves the
                    // progress toward minWithdrawal unchanged.
                    WalletManager.deductViewCount()
                    // cash is in hundredths and shown with one decimal: a cash value of 150 is
                    // shown as "1.5".
                    WithdrawSuccessDialog.newInstance((withdrawItemData.cash / 100f).format(1).toString())
                        .show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                } else {
                    ErrorReporter.report("", "", ToastUtil.instance)
                }
            }
        }

        override fun onRenderFailed(adError: AdError) {
            ErrorReporter.report("", "", ToastUtil.instance)
        }
    }
}
