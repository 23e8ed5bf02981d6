/*
 * Shows a wallet dialog that lists withdrawal options sorted by coin value, mirrors the live
 * balance, and drives both a withdraw flow and a reward-video flow through the ad manager. Setup
 * reads the config from the arguments into the view model, then two lifecycle-scoped collectors
 * keep the balance text and the item list in step. Picking an item hands it to the view model with
 * this dialog as the listener, so results return to onWithdrawResult. There, START_WITHDRAW
 * confirms the withdrawal, and SUCCESS may show an ad before finishWithdraw runs. The withdrawal
 * button pulses, either at once or after the optional guide closes, and it plays a video ad whose
 * close is reported for a coin reward.
 */
package app.wallet.withdraw

import errors.AdError
import errors.ErrorReporter
import app.sound.SoundEffect
import app.guide.GuideBuilder
import app.guide.GuideViewProvider
import strings.StringDecoder
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.base.GridSpacingItemDecoration
import app.device.screenWidth
import app.reward.dialog.AgainRewardDialog
import app.util.ToastUtil
import app.common.util.format
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogWalletBinding
import com.b.w.mobile.ui.core.databinding.LayoutGuideBinding
import com.b.w.mobile.ui.core.wallet.WalletConfigData
import com.b.w.mobile.ui.core.wallet.WalletItemData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reward.task.RewardCallback
import reward.task.TaskReporter

class WalletWithdrawDialog : BaseBindingDialog<DialogWalletBinding>(), View.OnClickListener,
    WalletItemListener, WithdrawStateListener {

    /**
     * Owned by this fragment through viewModels(); it holds the config and emits the wallet items
     * and login days read below.
     */
    private val viewModel: WalletWithdrawViewModel by viewModels()
    /**
     * Built lazily because requireContext() needs the fragment attached; this dialog is passed in
     * as the WalletItemListener that onWalletItemSelected implements.
     */
    private val adapter by lazy { WalletItemAdapter(requireContext(), this) }
    /**
     * Read once from the arguments in setupViews; true runs the guide first and puts off the pulse
     * until the guide is dismissed.
     */
    private var showGuide: Boolean = false

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    override fun setupViews() {
        showGuide = arguments?.getBoolean(StringDecoder.decode("", ""), false) ?: false
        // The config argument must be present, since the non-null cast throws when the arguments
        // or the entry are missing.
        val config = arguments?.getSerializable(StringDecoder.decode("", "")) as WalletConfigData
        viewModel.setConfig(config)

        // Preload the ad shown after a successful withdrawal
        AdManager.instance.load(1030)

        // Exactly one of the two starts the pulse path; with the guide, the pulse begins only from
        // its onDismiss callback.
        if (showGuide) {
            showGuideTip()
        } else {
            startPulseAnimation()
        }
        binding.ivWithdrawExplain.setOnClickListener(this)
        binding.ivWithdrawDetail.setOnClickListener(this)
        binding.ivWalletWithdrawal.setOnClickListener(this)
        binding.icWalletClose.setOnClickListener(this)
        binding.rvWalletWithdrawList.adapter = adapter
        binding.rvWalletWithdrawList.addItemDecoration(
            GridSpacingItemDecoration(
                horizontalSpacing = resources.getDimension(R.dimen.wallet_dialog_item_spacing).toInt()
            )
        )

        // Each pending balance emission rewrites both the raw count and its cash equivalent while
        // the lifecycle is at least created.
        lifecycleScope.launchWhenCreated {
            WalletManager.pendingFlow.collect {
                binding.tvWalletBalance.text = it.toString()
                // The cash figure is the count divided by 10000, so 25000 becomes 2.5 before it is
                // formatted to two places.
                binding.tvWalletBalanceCash.text = getString(
                    R.string.wallet_dialog_balance_cash,
                    (it / 10000f).format(2).toString()
                )
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.walletItems.collect {
                // A null list is ignored, which leaves the items already shown in place.
                it?.let {
                    adapter.submit(it.sortedWith(CoinComparator()), true)
                }
            }
        }
    }

    /**
     * Orders items by ascending coin, so items emitted as 5000, 300, 1000 are shown as 300, 1000,
     * 5000.
     */
    private class CoinComparator : Comparator<WalletItemData> {
        override fun compare(first: WalletItemData, second: WalletItemData): Int =
            compareValuesBy(first, second) {
                it.coin
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            : DialogWalletBinding = DialogWalletBinding.inflate(inflater, container, false)

    /**
     * A null selection does nothing; otherwise the item goes to the view model with this dialog as
     * the WithdrawStateListener, whose results arrive in onWithdrawResult.
     */
    override fun onWalletItemSelected(walletItemData: WalletItemData?){
        walletItemData?.let {
            viewModel.withdrawItem(walletItemData, this)
        }

    }

    /**
     * Only START_WITHDRAW turns loading on, because it hands the same item on to confirmWithdraw;
     * the failure statuses hide loading, and SUCCESS hides it on each of its branches.
     */
    override fun onWithdrawResult(
        status: WithdrawStatus,
        item: WalletItemData
    ) {
        when (status) {
            WithdrawStatus.SUCCESS -> {
                // When this slot may not show, the withdrawal still finishes at once; the ad only
                // delays finishWithdraw, it never blocks it.
                if (AdManager.instance.canShow(1030, 0, 0)) {
                    // Requests the same slot that setupViews preloaded.
                    AdManager.instance.load(1030, callback = object :
                        AdLoadCallback {
                        override fun onSuccess(adFlyweight: AdFlyweight) {
                            hideLoading()
                            adFlyweight.show(
                                requireActivity(),
                                binding.root,
                                object : ShowCallback {

                                    override fun onClicked() {
                                        //nothing
                                    }

                                    override fun onShown() {
                                        //nothing
                                    }

                                    override fun onClosed(
                                        uuid: String,
                                        slotId: Int,
                                        platformId: Int,
                                        adId: String,
                                        price: Long,
                                        adActivityTime: Long
                                    ) {
                                        // Only uuid and adId come from the callback; the other
                                        // fields are passed as fixed values.
                                        AdTracker.track(
                                            adType = "",
                                            adPlatform = "",
                                            spaceId = uuid,
                                            adCode = "",
                                            value = "",
                                            adAppKey = adId
                                        )
                                        // Closing the ad, a render failure and a load failure all
                                        // end in finishWithdraw, so the toast, sound and flag
                                        // update happen whether or not the ad plays.
                                        finishWithdraw(item.additional.flag)
                                    }

                                    override fun onRenderFailed(adError: AdError) {
                                        finishWithdraw(item.additional.flag)
                                    }
                                })
                        }

                        override fun onFailed() {
                            finishWithdraw(item.additional.flag)
                        }
                    })
                } else {
                    finishWithdraw(item.additional.flag)
                }
            }

            WithdrawStatus.FAILED -> {
                hideLoading()
                ErrorReporter.showToast("", "", ToastUtil)
            }
            WithdrawStatus.COIN_DISCONTENT -> {
                hideLoading()
                ErrorReporter.showToast("", "", ToastUtil)
            }
            // Tells the user how many more views are needed: needViewCount 5 with viewCount 3 puts
            // 2 between the two decoded text parts.
            WithdrawStatus.VIEW_COUNT_DISCONTENT -> {
                hideLoading()
                ToastUtil.showToast(
                    StringDecoder.decode("", "") + (item.additional.needViewCount - WalletManager.viewCount)
                            + StringDecoder.decode("", "")
                )
            }

            // Same pattern for login days: needing 7 with loginDays at 4 shows 3.
            WithdrawStatus.LOGIN_DAY_DISCONTENT -> {
                hideLoading()
                ToastUtil.showToast(
                    StringDecoder.decode("", "") +
                            (item.additional.needLoginDays - viewModel.loginDays.value) +
                            StringDecoder.decode("", "")
                )
            }

            // Loading stays visible while confirmWithdraw runs; this dialog is passed again as the
            // listener for its result.
            WithdrawStatus.START_WITHDRAW -> {
                showLoading(StringDecoder.decode("", ""))
                viewModel.confirmWithdraw(item, this)
            }

            else -> {

            }
        }

    }

    /**
     * Highlights the withdrawal button and places the hint view at its bottom anchor, fitted to
     * the end and offset 10 downward.
     */
    private fun showGuideTip() {
        GuideBuilder()
            .target(binding.ivWalletWithdrawal)
            .radius(150)
            .padding(20)
            .margin(10)
            .listener(object : GuideBuilder.Listener {
                override fun onShow() {
                    //nothing
                }

                // When showGuide is true, this is the only place the pulse is started.
                override fun onDismiss() {
                    startPulseAnimation()
                }
            })
            .view(object : GuideViewProvider {
                override fun getYOffset(): Int =
                    10
                override fun getGravity(): Int =
                    GuideViewProvider.FIT_END
                override fun getXOffset(): Int =
                    0
                override fun getAnchor(): Int =
                    GuideViewProvider.ANCHOR_BOTTOM
                override fun createView(inflater: LayoutInflater): View {
                    val binding = LayoutGuideBinding.inflate(inflater)
                    binding.tvGuideHint.text =
                        StringDecoder.decode("", "")
                    return binding.root
                }
            }).build().show(requireActivity())
    }

    private fun startPulseAnimation() {
        val animator =
            ValueAnimator.ofFloat(1f, 0.8f, 1.0f, 0.8f, 1.0f).apply {
                duration = 1500
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // Both axes take the same value, so the button scales uniformly about its
                    // pivot.
                    binding.ivWalletWithdrawal.scaleX = this.animatedValue as Float
                    binding.ivWalletWithdrawal.scaleY = this.animatedValue as Float
                }
            }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //nothing
            }

            // Restarting from the end callback keeps the pulse looping with a 500 ms pause between
            // runs, which repeatCount alone would not give.
            override fun onAnimationEnd(animation: Animator) {

                // Replay the pulse after a short pause
                lifecycleScope.launch {
                    delay(500)
                    animator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                //nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                //nothing
            }
        })
        // Once the button is attached, detaching it cancels the animator, so updates stop writing
        // to a view that has left the window.
        binding.ivWalletWithdrawal.doOnAttach { it.doOnDetach { animator.cancel() } }

        animator.start()
    }

    /**
     * Common end of a successful withdrawal, with or without an ad: hides loading, shows a toast,
     * plays the success sound and passes the item's flag, which may be null, to the adapter.
     */
    private fun finishWithdraw(flag: String?) {
        hideLoading()
        ErrorReporter.showToast("", "", ToastUtil)
        SoundEffect.play(R.raw.withdraw_success)
        adapter.setFlag(flag)
    }

    /**
     * Views are compared against the binding's buttons, so clicks from any other view fall through
     * the when and do nothing.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.icWalletClose -> dismissAllowingStateLoss()
            v == binding.ivWithdrawExplain -> WithdrawExplainDialog().show(childFragmentManager, StringDecoder.decode("", ""))
            v == binding.ivWithdrawDetail -> startActivity(
                Intent(
                    requireContext(),
                    WithdrawDetailActivity::class.java
                )
            )
            // Loading covers the ad fetch and is hidden on load success, load failure or render
            // failure.
            v == binding.ivWalletWithdrawal -> {
                showLoading(StringDecoder.decode("", ""))
                AdManager.instance.load(2000, callback = object :
                    AdLoadCallback {
                    override fun onSuccess(adFlyweight: AdFlyweight) {
                        hideLoading()
                        adFlyweight.show(requireActivity(), binding.root, object : ShowCallback {
                            // While this ad plays, another slot is preloaded, sized to the screen
                            // width and the wallet ad height dimension.
                            override fun onShown() {
                                AdManager.instance.load(
                                    1040,
                                    requireActivity().screenWidth,
                                    resources.getDimension(R.dimen.wallet_dialog_ad_height).toInt()
                                )
                            }

                            override fun onClicked() {

                            }

                            override fun onRenderFailed(adError: AdError) {
                                hideLoading()
                                ErrorReporter.showToast("", "", ToastUtil)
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
                                    adType = "",
                                    adPlatform = "",
                                    spaceId = uuid,
                                    adCode = "",
                                    value = "",
                                    adAppKey = adId
                                )
                                // Loading is shown again while the close is reported; the onReward
                                // and onError callbacks both hide it.
                                showLoading(StringDecoder.decode("", ""))
                                TaskReporter.reportTask(
                                    uuid = uuid,
                                    taskId = StringDecoder.decode("", ""),
                                    slotId = slotId,
                                    platformId = platformId,
                                    adId = adId,
                                    price = price,
                                    adActivityTime = adActivityTime,
                                    taskCheckCallback = object : RewardCallback {
                                        override fun onReward(rewardCoinNumber: Long) {

                                            hideLoading()
                                            // The reward amount is narrowed from Long to Int for
                                            // the follow-up dialog.
                                            AgainRewardDialog.newInstance(
                                                rewardCoinNumber.toInt(),
                                                StringDecoder.decode("", "")
                                            )
                                                .show(
                                                    childFragmentManager,
                                                    StringDecoder.decode("", "")
                                                )
                                            // A played video is counted only after the reward is
                                            // granted, not on error.
                                            WalletManager.onPlayVideo()
                                        }

                                        // An error only clears loading; no message is shown and no
                                        // view is counted.
                                        override fun onError(code: Int, message: String) {
                                            hideLoading()
                                        }
                                    }, coroutineScope = lifecycleScope
                                )
                            }
                        })

                    }

                    override fun onFailed() {
                        hideLoading()
                        ErrorReporter.showToast("", "", ToastUtil)
                    }
                }, scope = lifecycleScope)
            }
        }
    }
}
