package app.luckydraw

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.view.doOnDetach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import app.base.GridSpacingItemDecoration
import app.ui.loading.LoadingCallback
import app.util.ToastUtil
import app.reward.task.PositionedRewardEvent
import app.wallet.withdraw.WalletDatabase
import app.wallet.withdraw.WalletItemEntity
import app.wallet.withdraw.WalletManager
import app.wallet.withdraw.PaymentPolicyCallback
import app.wallet.withdraw.toEntity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogLuckyDrawBinding
import com.b.w.mobile.ui.core.wallet.WalletItemData
import reward.task.TaskManagerImpl
import strings.StringDecoder
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class LuckyDrawDialog : BaseBindingDialog<DialogLuckyDrawBinding>(), LoadingCallback {

    companion object {
        /**
         * Blocks repeat calls to show() while a policy fetch is still running. It is cleared on
         * both the loaded and the failed path, so it only covers the fetch and not the time the
         * dialog is open.
         */
        private var showing = false

        fun show(manager: FragmentManager, fakeNoviceWalletItemData: WalletItemEntity? = null) {
            Logger.d(StringDecoder.decode("", "") + showing)
            if (showing) return
            showing = true
            GlobalScope.launch(Dispatchers.Main) {
                Logger.d(StringDecoder.decode("", "") + showing)
                Logger.d(StringDecoder.decode("", "") + showing)
                WalletManager.fetchPaymentPolicy(object : PaymentPolicyCallback {
                    override fun onPolicyLoaded() {
                        val firstItem = WalletManager.firstWalletItem
                        // An item is offered only if it can be withdrawn, has a positive remain
                        // and the current balance covers its coin cost. For example, a balance of
                        // 80 against an item costing 100 gives null, and the draw will end on the
                        // failed dialog.
                        val walletItem = if (firstItem != null && firstItem.additional?.canWithDraw == true &&
                            firstItem.remain > 0 && WalletManager.balanceFlow.value >= firstItem.coin
                        ) WalletManager.firstWalletItem else null
                        LuckyDrawDialog().apply {
                            arguments = Bundle().apply {
                                // These serializable values are read back in setupViews under the
                                // same decoded keys, so each key here must match the key read
                                // there.
                                putSerializable(StringDecoder.decode("", ""), walletItem)
                                putSerializable(StringDecoder.decode("", ""), fakeNoviceWalletItemData)
                            }
                        }.show(
                            manager,
                            StringDecoder.decode("", "")
                        )
                        showing = false
                    }

                    override fun onFailed() {
                        ToastUtil.showToast(StringDecoder.decode("", ""))
                        showing = false
                        Logger.d(StringDecoder.decode("", "") + showing)
                    }
                })
            }
        }
    }

    private var walletItem: WalletItemData? = null
    private var fakeWalletItem: WalletItemEntity? = null
    private val adapter by lazy { LuckyDrawAdapter(requireContext()) }
    private val viewModel: LuckyDrawViewModel by viewModels()

    /**
     * Pulses the start button between full and 90% size, reversing forever. It is lazy, so it is
     * built only when the entrance animation ends or when the button is clicked.
     */
    private val scaleAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { scaleButton(it) }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun getDialogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLuckyDrawBinding {
        return DialogLuckyDrawBinding.inflate(inflater, container, false)
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Arguments must be read before any click, because onStartClick and onFinished depend on
     * walletItem and fakeWalletItem.
     */
    override fun setupViews() {
        fakeWalletItem = arguments?.getSerializable(StringDecoder.decode("", "")) as WalletItemEntity?
        walletItem = arguments?.getSerializable(StringDecoder.decode("", "")) as WalletItemData?

        binding?.rvLuckyDraw?.adapter = adapter
        val spacing = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.lucky_draw_item_spacing).toInt()
        binding?.rvLuckyDraw?.addItemDecoration(GridSpacingItemDecoration(3, spacing, spacing,
            false))
        // Each collector runs in lifecycleScope, so it is cancelled when the dialog is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.cashItems.collect(CashItemsCollector())
        }
        lifecycleScope.launchWhenCreated {
            viewModel.selectedIndex.collect(SelectedIndexCollector())
        }
        binding?.btnLuckyDrawStart?.setOnClickListener(::onStartClick)
        binding?.ivLuckyDrawClose?.setOnClickListener(::onCloseClick)

        // Swaps the two bubble images every 250 ms. isInvisible hides a view but keeps its layout
        // space, so the panel does not shift. The loop only ends when lifecycleScope is cancelled.
        lifecycleScope.launchWhenCreated {
            delay(250)
            while (true) {
                if (binding.ivLuckyDrawPanelBubble0.isVisible) {
                    binding.ivLuckyDrawPanelBubble0.isInvisible = true
                    binding.ivLuckyDrawPanelBubble1.isVisible = true
                } else {
                    binding.ivLuckyDrawPanelBubble0.isVisible = true
                    binding.ivLuckyDrawPanelBubble1.isInvisible = true
                }
                delay(250)
            }
        }

        // Entrance animation: the layer grows from 30% to full size over 300 ms, with overshoot.
        // The button pulse starts only after it ends.
        ValueAnimator.ofFloat(.3f, 1f).apply {
            addUpdateListener(::onLayerScaleUpdate)
            interpolator = OvershootInterpolator()
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    scaleAnimator.start()
                    // Stops the endless pulse once the button leaves the window, so the animator
                    // no longer updates a detached view.
                    binding.btnLuckyDrawStart.doOnDetach { scaleAnimator.cancel() }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    private fun scaleButton(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding?.btnLuckyDrawStart?.scaleX = scale
        binding?.btnLuckyDrawStart?.scaleY = scale
    }

    private fun onStartClick(view: View) {
        // The button is disabled so a draw can start only once. The pulse is cancelled and the
        // scale reset to 1, so the button does not stay shrunk partway through a pulse.
        view.isEnabled = false
        scaleAnimator.cancel()
        binding?.btnLuckyDrawStart?.scaleX = 1f
        binding?.btnLuckyDrawStart?.scaleY = 1f
        // Gives 0 when there is no item or the item cannot be withdrawn.
        val coin = walletItem?.takeIf { it.additional?.canWithDraw == true }?.coin ?: 0
        // the server task manager is looked up before each coin conversion
        TaskManagerImpl.getServerTaskManager()
        Logger.d(StringDecoder.decode("", "") + walletItem + StringDecoder.decode("", "") +
                (coin * 100 / 10000f).toInt())
        TaskManagerImpl.getServerTaskManager()
        // Passing this as the LoadingCallback sends the draw's completion back to onFinished
        // below.
        viewModel.startLuckyDraw((coin * 100 / 10000f).toInt(), this)
        WalletManager.onPlayVideo()
        val event = PositionedRewardEvent("", 0)
        // Posts an empty-named PositionedRewardEvent on the application-wide bus, keyed by the
        // event class name.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(PositionedRewardEvent::class.java.name, event, 0L)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Each emitted list is appended to the adapter's items rather than replacing them.
     */
    private inner class CashItemsCollector : FlowCollector<List<CashItem>> {
        override suspend fun emit(value: List<CashItem>) {
            adapter.appendItems(value)
        }
    }

    private inner class SelectedIndexCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            adapter.setSelectedIndex(value)
        }
    }

    /**
     * Alpha follows the scale, so the layer fades in as it grows.
     */
    private fun onLayerScaleUpdate(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding?.layerLuckyDraw?.scaleX = scale
        binding?.layerLuckyDraw?.scaleY = scale
        binding?.layerLuckyDraw?.alpha = scale
    }

    override fun onFinished() {
        if (walletItem != null) {
            if (fakeWalletItem == null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    walletItem?.let {
                        // The item is saved on the IO dispatcher before it is looked up by its
                        // flag.
                        WalletDatabase.walletItemDao().insert(it.toEntity())
                    }
                    delay(500)
                    // Reloads the stored rows that share the item's flag. The first row is the one
                    // the success dialog shows.
                    val withdrawItems = WalletDatabase.walletItemDao()
                        .getByFlag(walletItem!!.additional.flag!!)
                    // Returns to the main thread only once the dialog is resumed, so showing
                    // another dialog and dismissing this one happen while it is in the foreground.
                    lifecycleScope.launchWhenResumed {
                        LuckyDrawSuccessDialog.newInstance(withdrawItems[0]).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    dismissAllowingStateLoss()
                    }
                }
            } else {
                lifecycleScope.launchWhenResumed {
                    delay(500)
                    LuckyDrawSuccessDialog.newInstance(fakeWalletItem!!).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    dismissAllowingStateLoss()
                }
            }
        } else {
            // Unlike the other branches, this one waits no later than the pause and does not wait
            // for the resumed state.
            lifecycleScope.launch {
                delay(500)
                LuckyDrawFailedDialog().show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                dismissAllowingStateLoss()
            }
        }
    }

}
