/*
 * Runs a wallet screen that shows a coin balance and a grid of withdrawal tiers, and moves the
 * user through ads, a VIP check and the view model toward a withdrawal. Taps on the screen's icons
 * go to onClick, and tier selections from the adapter go to onWalletItemSelected. Both load ads
 * through AdManager, and when an ad closes they either report a rewarded task or call into the
 * view model, passing this activity as the listener. The view model's answer arrives in
 * onWithdrawResult, whose WithdrawStatus picks a confirm dialog, a toast or the success flow. The
 * flags fromPush, fromWithdrawList, isRewardAd and isAdLoaded are shared by all these callbacks
 * and decide which branch runs.
 */
package app.wallet.withdraw

import strings.StringDecoder

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import errors.AdError
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import errors.ErrorReporter
import app.base.BaseBindingDialog
import app.base.DialogCallback
import app.base.GridSpacingItemDecoration
import app.util.ToastUtil
import app.common.util.format
import app.guide.GuideBuilder
import app.guide.GuideViewProvider
import app.reward.dialog.AgainRewardDialog
import app.reward.dialog.WalletNormalRewardDialog
import app.sound.SoundEffect
import reward.task.RewardCallback
import reward.task.TaskReporter
import app.vip.UserInfoHolder
import app.user.UserInfoListener
import app.vip.VipEvent
import app.vip.VipGate
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogWalletBinding
import com.b.w.mobile.ui.core.databinding.LayoutGuideBinding
import com.b.w.mobile.ui.core.databinding.LayoutWithdrawGuideBinding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import com.b.w.mobile.ui.core.wallet.WalletConfigData
import com.b.w.mobile.ui.core.wallet.WalletItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is its own withdraw, item-selection and user-info listener, so it passes `this`
 * both to the view model and to the adapter.
 */
class WalletWithdrawActivity : BaseActivity(), View.OnClickListener, WithdrawStateListener, WalletItemListener,
    UserInfoListener {

    /**
     * The view model comes from the viewModels delegate, so it is scoped to this activity and is
     * created on first access.
     */
    override val viewModel: WalletWithdrawViewModel by viewModels<WalletWithdrawViewModel>()

    // Binding instance
    override val binding: DialogWalletBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogWalletBinding.inflate(layoutInflater) }

    // Adapter for wallet items
    private val adapter: WalletItemAdapter by lazy { WalletItemAdapter(this, this) }


    // Flags for various states
    private var fromPush: Boolean = false
    /**
     * Read from the intent in initView. When true, onWalletItemSelected always takes the
     * VIP/withdraw branch, and after a push entry the list guide is shown instead of the button
     * guide.
     */
    private var fromWithdrawList: Boolean = false
    /**
     * Set to true only in the button guide's onDismiss, just before it performs a click on the
     * withdrawal icon. The reward flow in onClick reads it to choose between tracking and dialogs,
     * and every outcome of that flow (reward, error, render failure, load failure) puts it back to
     * false.
     */
    private var isRewardAd: Boolean = false
    /**
     * Becomes true in onAdReady and false again once the ad loaded in onWalletItemSelected
     * succeeds or fails. While it is true and fromWithdrawList is false, selecting a tier plays an
     * ad instead of withdrawing.
     */
    private var isAdLoaded: Boolean = false

    /**
     * Handles the result of the withdrawal process.
     */
    override fun onWithdrawResult(status: WithdrawStatus, item: WalletItemData) {
        // For START_WITHDRAW the withdrawal is not confirmed at once. The confirm dialog's
        // dismissal loads and shows a slot 1030 ad, and viewModel.confirmWithdraw runs only in
        // that ad's onClosed, with the item captured from this call. Other statuses close the
        // loading dialog and report or toast. Any status not listed falls into the empty else
        // branch and is ignored.
        when (status) {
            WithdrawStatus.START_WITHDRAW -> {
                // Show loading dialog
                showLoadingDialog(StringDecoder.decode("", ""))
                // Create a dialog to confirm withdrawal
                val dialog = WithdrawConfirmDialog()
                // The callback keeps `item` from this call, so the confirmation after the ad
                // refers to the tier that started the withdrawal.
                dialog.dialogCallback = object : DialogCallback {
                    override fun onDismiss(activity: Activity?) {
                        // Load the ad
                        AdManager.instance.load(1030, callback = object : AdLoadCallback {
                            override fun onSuccess(adFlyweight: AdFlyweight) {
                                adFlyweight.show(activity = this@WalletWithdrawActivity, root = binding.root, callback = object : ShowCallback {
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

                                        // Confirm the withdrawal
                                        viewModel.confirmWithdraw(item, this@WalletWithdrawActivity)
                                    }

                                    // If the ad cannot render, confirmWithdraw is never reached,
                                    // so the withdrawal stops here with an error report.
                                    override fun onRenderFailed(adError: AdError) {
                                        dismissLoadingDialog()
                                        ErrorReporter.report("", "", ToastUtil)
                                    }
                                })
                            }

                            // Same outcome as a render failure: the loading dialog shown at
                            // START_WITHDRAW is removed and the withdrawal goes no further.
                            override fun onFailed() {
                                dismissLoadingDialog()
                                ErrorReporter.report("", "", ToastUtil)
                            }
                        }, scope = lifecycleScope)
                    }
                }
                // The dialog is shown first. The slot 1030 load on the next line starts while the
                // dialog is still open, ahead of the load made on dismissal.
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                // Preload the ad
                AdManager.instance.load(1030)
            }

            WithdrawStatus.SUCCESS -> {
                // Handle successful withdrawal
                showWithdrawSuccess(item)
            }

            WithdrawStatus.FAILED -> {
                // Handle withdrawal failure
                dismissLoadingDialog()
                ErrorReporter.report("", "", ToastUtil)
            }

            WithdrawStatus.COIN_DISCONTENT -> {
                // Handle insufficient coins
                dismissLoadingDialog()
                ErrorReporter.report("", "", ToastUtil)
            }

            WithdrawStatus.VIEW_COUNT_DISCONTENT -> {
                // Handle insufficient view count
                dismissLoadingDialog()
                // The number placed between the two decoded parts is the count of videos still
                // needed. For example, needViewCount 5 and WalletManager.viewCount 3 gives 2.
                val message = StringDecoder.decode("", "") + (item.additional.needViewCount - WalletManager.viewCount) + StringDecoder.decode("", "")
                ToastUtil.showToast(message)
            }

            WithdrawStatus.LOGIN_DAY_DISCONTENT -> {
                // Handle insufficient login days
                dismissLoadingDialog()
                // Same pattern for login days: needLoginDays 7 and loginDays.value 4 puts 3 into
                // the message.
                val message = StringDecoder.decode("", "") + (item.additional.needLoginDays - viewModel.loginDays.value) + StringDecoder.decode("", "")
                ToastUtil.showToast(message)
            }

            else -> {}
        }
    }

    /**
     * Handles the failure of withdrawal.
     */
    override fun onWithdrawFailed() {
        // Closes the loading dialog opened at START_WITHDRAW or in onClick and reports the
        // failure; the flags are left unchanged.
        dismissLoadingDialog()
        ErrorReporter.report("", "", ToastUtil)
    }

    /**
     * Handles the cancellation of withdrawal.
     */
    override fun onWithdrawCancelled() {
    }

    /**
     * Handles the selection of a wallet item.
     */
    override fun onWalletItemSelected(walletItemData: WalletItemData?) {
        // In the first branch the ad is only shown and walletItemData is not used, so no
        // withdrawal starts. The else branch tracks the tier's coin value, preloads slot 1030 and
        // withdraws only for VIP users; everyone else sees the VIP dialog.
        if (isAdLoaded && !fromWithdrawList) {
            ActionTrack.trackClick(StringDecoder.decode("", ""))
            // Load the ad
            AdManager.instance.load(1030, callback = object : AdLoadCallback {
                override fun onSuccess(adFlyweight: AdFlyweight) {
                    adFlyweight.show(activity = this@WalletWithdrawActivity, root = binding.root,  callback = object : ShowCallback {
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
                            // Preload the ad again
                            AdManager.instance.load(1030)
                        }

                        override fun onRenderFailed(adError: AdError) {
                        }
                    })
                    // This runs right after show() is called, not when the ad closes. Clearing
                    // isAdLoaded here sends the next selection to the withdraw branch.
                    dismissLoadingDialog()
                    isAdLoaded = false
                }

                override fun onFailed() {
                    dismissLoadingDialog()
                    // A failed load also clears the flag, so one failure sends later selections
                    // straight to the withdraw branch.
                    isAdLoaded = false
                }
            }, scope = lifecycleScope)
        } else {
            // When walletItemData is null, the tracked map holds a null coin value and the
            // withdrawal below is skipped through the safe call.
            ActionTrack.trackClick(StringDecoder.decode("", ""), mapOf(StringDecoder.decode("", "") to walletItemData?.coin))
            // Preload the ad
            AdManager.instance.load(1030)
            // When vip, can do next step
            if (UserInfoHolder.isVip()) {
                // Withdraw the selected item
                walletItemData?.let {viewModel.withdrawItem(it, this@WalletWithdrawActivity) }
            } else {
                // Show VIP dialog
                VipGate.showVipDialog(this)
            }
        }
    }

    /**
     * Handles the refresh of the wallet.
     */
    override fun onWalletRefresh() {
    }

    override fun activityAlias(): String = StringDecoder.decode("", "")

    /**
     * Sets up a transparent, full-size window, reads the entry flags and the config from the
     * intent, picks a guide or the pulse animation, wires clicks and the list, and starts
     * collecting the balance and tier flows.
     */
    override fun initView() {
        StatusBarUtils.setTranslucentStatus(this, true)
        window.setDimAmount(0f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        fromPush = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false
        fromWithdrawList = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false
        val config = intent?.getSerializableExtra(StringDecoder.decode("", ""))

        // The config extra is required. A missing or differently typed extra makes this cast throw
        // before any view is wired.
        viewModel.setConfig(config as WalletConfigData)

        // A push entry shows its guide only after a 400 ms delay inside lifecycleScope. The list
        // guide returns without showing anything if the list has no laid-out child at that moment.
        if (fromPush) {
            lifecycleScope.launch {
                delay(400)
                // If from withdraw list, show withdraw list guide
                if (fromWithdrawList) {
                    showWithdrawListGuide()
                    // After a push with fromWithdrawList the animation starts here. After a push
                    // without it, the animation starts only when the button guide is dismissed.
                    startAnimation()
                } else {
                    // Else, show withdraw button guide
                    showWithdrawButtonGuide()
                }
            }
        } else {
            // Start the pulse animation to highlight the withdrawal icon
            startAnimation()
        }

        binding.ivWithdrawExplain.setOnClickListener(this)
        binding.ivWithdrawDetail.setOnClickListener(this)
        binding.ivWalletWithdrawal.setOnClickListener(this)
        binding.icWalletClose.setOnClickListener(this)
        // The adapter is lazy, so this first access builds it with this activity as its listeners.
        binding.rvWalletWithdrawList.adapter = adapter
        binding.rvWalletWithdrawList.addItemDecoration(GridSpacingItemDecoration(
            horizontalSpacing = resources.getDimension(R.dimen.wallet_item_spacing).toInt()
        ))

        // Observe VIP requests
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this, VipEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { event: VipEvent ->
                VipGate.handleEvent(this, event, this)
            }

        // launchWhenCreated suspends the collector while the lifecycle is below CREATED and
        // cancels it on destroy. The cash text uses the balance divided by 10000, so 12345 coins
        // become 1.2345 before format(2) is applied.
        lifecycleScope.launchWhenCreated {
            // Observe the pending flow from the wallet manager
            WalletManager.pendingFlow.collect {
                binding.tvWalletBalance.text = it.toString()
                binding.tvWalletBalanceCash.text = getString(R.string.wallet_balance_cash, it.div(10000f).format(2).toString())
            }
        }

        lifecycleScope.launchWhenCreated {
            // Observe the wallet items
            viewModel.walletItems.collect { list ->
                list ?: return@collect
                // Null lists are skipped. Tiers are ordered by the integer after the last
                // separator in their flag, so a flag ending in 1 comes before one ending in 3. A
                // null flag gives a null key, which sortedBy places first, and a non-numeric last
                // segment makes toInt throw.
                adapter.submit(list.sortedBy { it.additional.flag?.split(StringDecoder.decode("", ""))?.last()?.toInt() }, true)
            }
        }

        // Preload the ads, prepare for the next step
        AdManager.instance.load(1020)
        // Both slots are requested during setup, before any click or selection loads them again.
        AdManager.instance.load(1030)
    }

    /**
     * Dispatch compares the clicked view with the binding's views. The withdrawal icon can also be
     * reached through performClick from the button guide.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.icWalletClose -> {
                // Close this page
                finish()
            }
            binding.ivWithdrawExplain -> {
                // track the click event
                ActionTrack.trackClick(StringDecoder.decode("", ""))

                // show the withdrawal explanation dialog
                val dialog = WithdrawExplainDialog()
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            }

            binding.ivWithdrawDetail -> {
                // track the click event
                ActionTrack.trackClick(StringDecoder.decode("", ""))

                // start the withdrawal detail activity
                startActivity(Intent(this, WithdrawDetailActivity::class.java))
            }

            // The reward flow shows loading, loads a slot 2000 ad and shows it. When the ad
            // closes, the loading dialog is shown again while TaskReporter reports the task. A
            // reward then opens a dialog and counts one more video through
            // WalletManager.onPlayVideo. Loading is dismissed on every path.
            binding.ivWalletWithdrawal -> {
                // Show loading dialog
                showLoadingDialog(StringDecoder.decode("", ""))

                // Track the click event for the withdrawal wallet icon
                ActionTrack.trackClick(StringDecoder.decode("", ""))

                // Load the reward ad
                AdManager.instance.load(2000, callback = object : AdLoadCallback {
                    override fun onSuccess(adFlyweight: AdFlyweight) {
                        // Dismiss loading dialog
                        dismissLoadingDialog()

                        // Show the reward ad
                        adFlyweight.show(activity = this@WalletWithdrawActivity, root = binding.root, callback = object : ShowCallback {
                            // Ad-show tracking happens only when isRewardAd is set, which means
                            // the flow began from the button guide. Slot 1040 is requested here
                            // with the wallet_ad_width dimension as its size.
                            override fun onShown() {
                                // Track the ad show event
                                if (isRewardAd) ActionTrack.trackAdShow(StringDecoder.decode("", ""))

                                // Preload the ad for slot 1040
                                AdManager.instance.load(1040, resources.getDimension(R.dimen.wallet_ad_width).toInt())
                            }

                            // As with the show event, a click on the ad is tracked only during the
                            // guide-started flow.
                            override fun onClicked() {
                                // Track the ad click event
                                if (isRewardAd) ActionTrack.trackAdClick(StringDecoder.decode("", ""))
                            }

                            override fun onClosed(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long
                            ) {
                                // The loading dialog reopened below stays until TaskReporter
                                // answers through onReward or onError.
                                AdTracker.track("", "", uuid, "", "", adId)

                                // Show loading dialog again
                                showLoadingDialog(StringDecoder.decode("", ""))

                                // Report the task with callback
                                TaskReporter.reportTask(uuid, StringDecoder.decode("", ""), slotId, platformId, adId, price, adActivityTime,
                                    object : RewardCallback {
                                        // rewardCoinNumber is narrowed with toInt for both
                                        // dialogs. A guide-started flow gets
                                        // WalletNormalRewardDialog, whose dismissal goes on to the
                                        // list guide, and any other flow gets AgainRewardDialog.
                                        override fun onReward(rewardCoinNumber: Long) {
                                            // Dismiss loading dialog
                                            dismissLoadingDialog()

                                            // Show appropriate reward dialog
                                            if (isRewardAd) {
                                                val dialog = WalletNormalRewardDialog.newInstance(rewardCoinNumber.toInt()).apply {
                                                    dialogCallback = object : DialogCallback {
                                                        override fun onDismiss(activity: Activity?) {
                                                            // Show withdrawal list guide
                                                            showWithdrawListGuide()
                                                        }
                                                    }
                                                }
                                                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                                            } else {
                                                val dialog = AgainRewardDialog.newInstance(rewardCoinNumber.toInt(),
                                                    StringDecoder.decode("", "")
                                                )
                                                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
                                            }

                                            // One more video toward the items' needs
                                            WalletManager.onPlayVideo()

                                            // Reset ad flag
                                            isRewardAd = false
                                        }

                                        // On error no dialog is shown and
                                        // WalletManager.onPlayVideo is not called, so this ad does
                                        // not count toward the tiers' view requirements.
                                        override fun onError(code: Int, message: String) {
                                            // Dismiss loading dialog
                                            dismissLoadingDialog()

                                            // Reset ad flag
                                            isRewardAd = false
                                        }
                                    }, lifecycleScope)
                            }

                            // With no rendered ad, the close path never runs, so neither the task
                            // report nor the video count happens.
                            override fun onRenderFailed(adError: AdError) {
                                // Reset ad flag
                                isRewardAd = false

                                // Dismiss loading dialog and show error toast
                                dismissLoadingDialog()
                                ErrorReporter.report("", "", ToastUtil)
                            }
                        })
                    }

                    // A load failure ends the flow the same way as a render failure, but the flag
                    // is reset after the error report instead of before it.
                    override fun onFailed() {
                        // Dismiss loading dialog and show error toast
                        dismissLoadingDialog()
                        ErrorReporter.report("", "", ToastUtil)

                        // Reset ad flag
                        isRewardAd = false
                    }

                }, scope = lifecycleScope)
            }
        }
    }

    /**
     * The event type follows the entry path. A push entry posts FlagHolder and a normal entry
     * posts WithdrawFlag, each on the application-scoped FlowBusCore with a 0 ms delay.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (fromPush) {
            // Post the close event for the push entry
            val event = FlagHolder("")
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                .postEvent(FlagHolder::class.java.name, event, 0L)
        } else {
            // Post the close event for the normal entry
            val event = WithdrawFlag("")
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                .postEvent(WithdrawFlag::class.java.name, event, 0L)
        }
    }

    override fun orientation(): Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * The only place that sets isAdLoaded to true. It also closes any loading dialog still
     * showing.
     */
    override fun onAdReady() {
        // Set the flag for the ad being ready to true
        isAdLoaded = true
        // Dismiss the ad loading dialog
        dismissLoadingDialog()
    }

    /**
     * Shows the guide for the withdrawal button.
     */
    private fun showWithdrawButtonGuide() {
        // Highlights the withdrawal icon with a rounded cutout and a hint placed below it.
        GuideBuilder()
            .target(binding.ivWalletWithdrawal)
            .radius(150)
            .padding(20)
            .margin(10)
            .listener(object : GuideBuilder.Listener {
                override fun onShow() {
                }

                // isRewardAd must be set before performClick, because onClick's reward callbacks
                // read the flag to pick tracking and the reward dialog. Setting it afterwards
                // would send this run down the AgainRewardDialog path.
                override fun onDismiss() {
                    // Track the click event for the withdrawal wallet
                    ActionTrack.trackClick(StringDecoder.decode("", ""))

                    // Set ad flag to true
                    isRewardAd = true

                    // Simulate clicking the withdrawal wallet icon
                    binding.ivWalletWithdrawal.performClick()

                    // Restart the animation
                    startAnimation()
                }
            })
            .view(object : GuideViewProvider {
                // The hint view sits at the bottom anchor, aligned to the end, 10 px lower, with
                // the decoded text set in createView.
                override fun getAnchor(): Int = GuideViewProvider.ANCHOR_BOTTOM

                override fun createView(inflater: LayoutInflater): View {
                    val layoutBinding = LayoutGuideBinding.inflate(inflater)
                    layoutBinding.tvGuideHint.text = StringDecoder.decode("", "")
                    return layoutBinding.root
                }

                override fun getGravity(): Int = GuideViewProvider.FIT_END

                override fun getXOffset(): Int = 0

                override fun getYOffset(): Int = 10
            })
            .build()
            .show(activity = this)
    }

    /**
     * Shows the guide for the withdrawal list.
     */
    private fun showWithdrawListGuide() {
        // The `?: return` inside the target argument leaves the method with no guide when the list
        // has no first child. Otherwise the guide targets that child's coin text.
        GuideBuilder()
            .target((binding.rvWalletWithdrawList.getChildAt(0) ?: return).findViewById<View>(R.id.tv_wallet_item_coin))
            .radius(150)
            .padding(20)
            .clip(true)
            .margin(10)
            .listener(object : GuideBuilder.Listener {
                override fun onShow() {
                }

                // Dismissing this guide starts no withdrawal. It tracks the tap, preloads slot
                // 1030 and, for a user without VIP, opens the VIP dialog.
                override fun onDismiss() {
                    // Track the click event for withdrawal items
                    ActionTrack.trackClick(StringDecoder.decode("", ""))

                    // Preload the ad when the guide is dismissed
                    AdManager.instance.load(1030)

                    // check if user is a vip
                    if (!UserInfoHolder.isVip()) {
                        // show vip dialog
                        VipGate.showVipDialog(this@WalletWithdrawActivity)
                    }
                }

            })
            .view(object : GuideViewProvider {
                // The guide layout is drawn over the target, aligned to the start, with no offset.
                override fun getAnchor(): Int = GuideViewProvider.ANCHOR_OVER

                override fun createView(inflater: LayoutInflater): View = LayoutWithdrawGuideBinding.inflate(inflater).root

                override fun getGravity(): Int = GuideViewProvider.FIT_START

                override fun getXOffset(): Int = 0

                override fun getYOffset(): Int = 0
            })
            .build()
            .show(activity = this)
    }

    /**
     * Starts the pulse animation for the withdrawal icon.
     */
    private fun startAnimation() {
        // create an animator for the scale of the withdrawal icon
        val animator = ValueAnimator.ofFloat(
            1.0f,
            0.8f,
            1.0f,
            0.8f,
            1.0f
        ).apply {
            // The five values make two pulses, from 1.0 down to 0.8 and back, twice. 1500 ms
            // spread over four linear segments gives 375 ms per segment.
            duration = 1500
            interpolator = LinearInterpolator()
            // The same value goes to both axes, so the icon scales evenly about its pivot.
            addUpdateListener { animation: ValueAnimator ->
                binding.ivWalletWithdrawal.scaleX = animation.animatedValue as Float
                binding.ivWalletWithdrawal.scaleY = animation.animatedValue as Float
            }
        }

        // set a listener to restart the animation after it ends
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // no action needed
            }

            override fun onAnimationEnd(animation: Animator) {
                // The restart runs in lifecycleScope, so once the activity is destroyed the delay
                // is cancelled and the loop stops. Each startAnimation call creates its own
                // animator with its own restart loop.
                lifecycleScope.launch {
                    // pause for 500ms before restarting the animation
                    delay(500)
                    animator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // no action needed
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no action needed
            }
        })
        // start the animation
        animator.start()
    }

    /**
     * Shows a dialog indicating that the withdrawal was successful.
     */
    private fun showWithdrawSuccess(walletItemData: WalletItemData) {
        // Dismiss the loading dialog
        dismissLoadingDialog()

        // The loading dialog is closed, an error report is made and the success sound plays, all
        // before the adapter marks the withdrawn tier by its flag.
        ErrorReporter.report("", "", ToastUtil)
        SoundEffect.play(R.raw.withdraw_success)
        // Mark the withdrawn item in the adapter
        adapter.setFlag(walletItemData.additional.flag)

        // Store the coin amount
        val coin = walletItemData.coin

        // Create and show the withdrawal success dialog
        val dialog: BaseBindingDialog<*> = WithdrawSuccessDialog.newInstance(coin.div(10000f).format(1).toString())
        // The WalletCoinEvent is posted only when the success dialog is dismissed, and it carries
        // the raw coin amount. The dialog text instead uses coin divided by 10000, so 30000
        // becomes 3.0 before format(1).
        dialog.dialogCallback = object : DialogCallback {
            override fun onDismiss(activity: Activity?) {
                // Post a wallet coin event
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
                    .postEvent(WalletCoinEvent::class.java.name, WalletCoinEvent(coin), 0L)
            }
        }
        // The dialog is shown after its callback is attached, so the event is posted on every
        // dismissal path.
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }
}
