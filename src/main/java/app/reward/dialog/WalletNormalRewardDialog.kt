/*
 * Shows a full-screen, undimmed, non-cancelable reward popup for a coin amount passed through the
 * arguments bundle. Setup pops the card in with a scale animation and spins a light image
 * endlessly. After a short delay it reveals the close button, counts the coin number up from zero,
 * and fills a cash line from the user's taskGold and cbGold. It also loads an express ad into a
 * card that is hidden again when the ad closes or fails to render. Closing plays a shrink
 * animation before the base dismissal, and onDismiss then posts a CoinAmount event on the
 * application-scoped FlowBusCore.
 */
package app.reward.dialog

import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.lifecycleScope
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.base.BaseBindingDialog
import app.pulse.NumberUpdateListener
import app.util.MoneyFormatter
import app.util.hide
import app.util.show
import app.vip.UserInfoHolder
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogWalletNormalRewardBinding
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import strings.StringDecoder
import errors.AdError
import reward.task.CoinAmount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *    desc   : 钱包金币奖励弹框
 */
class WalletNormalRewardDialog : BaseBindingDialog<DialogWalletNormalRewardBinding>() {

    /**
     * Filled in setupViews from the arguments; it drives the counter animation and is the amount
     * posted in onDismiss.
     */
    private var coinNum: Int = 0

    companion object {

        /**
         * Stores the amount under the same key that setupViews reads back.
         */
        fun newInstance(coinNum: Int) = WalletNormalRewardDialog().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode("", ""), coinNum)
            }
        }
    }

    override fun getDialogTag() = StringDecoder.decode("", "")

    override fun getDimAmount() = 0f

    override fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = WindowManager.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWalletNormalRewardBinding =
        DialogWalletNormalRewardBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // With no arguments the value stays 0, so the counter runs from 0 to 0 and the posted
        // event carries 0.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0

        setDimEnabled(false)
        // Back and outside taps do not close the dialog, so the close button is the only exit
        // shown here.
        setCancelable(false)
        // The card overshoots from 0.8 to 1.1 and settles at 1 over 500 ms.
        ValueAnimator.ofFloat(0.8f, 1.1f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.layerWalletNormalRewardDialog.scaleX = scale
                binding.layerWalletNormalRewardDialog.scaleY = scale
            }
            duration = 500L
            start()
        }

        // A linear interpolator with RESTART keeps the rate steady through each 3.5 s cycle up to
        // 360.
        val lightAnim = ObjectAnimator.ofFloat(binding.ivWalletNormalRewardLight, StringDecoder.decode("", ""), 360f).apply {
            duration = 3500L
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        // The animator repeats forever, so it is cancelled once the image detaches from the
        // window.
        binding.ivWalletNormalRewardLight.doOnAttach { it.doOnDetach { lightAnim.cancel() } }

        lifecycleScope.launch {
            // The close button appears 250 ms in, around the peak of the 500 ms pop-in.
            delay(250)
            binding.ivWalletNormalRewardDialogClose.show()
            // With AccelerateInterpolator the count starts slowly and speeds up, so coinNum 500
            // shows 500 at 700 ms.
            ValueAnimator.ofFloat(0f, coinNum.toFloat()).apply {
                duration = 700L
                interpolator = AccelerateInterpolator()
                addUpdateListener(
                    NumberUpdateListener(
                        binding.tvWalletNormalRewardNum,
                        StringDecoder.decode("", "") + StringDecoder.decode("", "") + "f"
                    )
                )
                start()
            }

            // The text is set even without user info; the total is then shown as "null" with a zero amount
            UserInfoHolder.userInfoFlow.value?.run {
                taskGold + cbGold
            }.let {
                // The total is divided by 10000.0 and formatted to two places, so 12345 is passed
                // as 1.2345 with a precision of 2.
                binding.tvWalletNormalRewardCashNum.text =
                    getString(R.string.wallet_normal_reward_cash, it.toString(), MoneyFormatter.format((it ?: 0) / 10000.0, 2).toString())
            }
        }
        // Routed through the overridden dismissAllowingStateLoss so the exit animation plays
        // first.
        binding.ivWalletNormalRewardDialogClose.setOnClickListener { dismissAllowingStateLoss() }
        // The ad card is shown only in onSuccess, and a failed load leaves the layout unchanged.
        AdManager.instance
            .load(
                1040,
                resources.getDimension(R.dimen.express_ad_width).toInt(),
                0,
                object : AdLoadCallback {
                    override fun onSuccess(adFlyweight: AdFlyweight) {
                        binding.cardWalletNormalRewardExpressRoot.show()
                        // The listener keeps a reference to this dialog so it can hide the card
                        // later.
                        adFlyweight.show(
                            requireActivity(),
                            binding.cardWalletNormalRewardExpressRoot,
                            ExpressAdListener(this@WalletNormalRewardDialog)
                        )
                    }

                    override fun onFailed() {}
                },
                lifecycleScope
            )
    }

    override fun dismissAllowingStateLoss() {
        // Hiding the button first stops further taps while the 300 ms shrink runs.
        binding.ivWalletNormalRewardDialogClose.hide()
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.layerWalletNormalRewardDialog.scaleX = scale
                binding.layerWalletNormalRewardDialog.scaleY = scale
            }
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The real dismissal runs only after the scale has reached 0.
                    super@WalletNormalRewardDialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
            start()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The event is keyed by the CoinAmount class name and is posted on every dismissal.
        val event = CoinAmount(coinNum)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(CoinAmount::class.java.name, event, 0L)

    }

    override fun onResume() {
        super.onResume()
        // The translucent status bar is applied again on each resume.
        StatusBarUtils.setTranslucentStatus(requireActivity(), true)
    }

    /**
     * Hides the ad card once the ad closes or fails to render, so no empty card is left behind.
     */
    class ExpressAdListener(private val dialog: WalletNormalRewardDialog) : ShowCallback {
        override fun onShown() {}

        override fun onClicked() {}

        override fun onClosed(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
        ) {
            // Of the close details, only uuid and adId are passed to the tracker.
            AdTracker.track("", "", uuid, "", "", adId)
            dialog.binding.cardWalletNormalRewardExpressRoot.hide()
        }

        override fun onRenderFailed(error: AdError) {
            // Hides the card after a render failure, so the space shown in onSuccess does not stay
            // empty.
            dialog.binding.cardWalletNormalRewardExpressRoot.hide()

        }
    }


}
