package app.luckydraw

import app.base.BaseBindingDialog
import app.base.DialogCallback
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.vip.VipDialogListener
import app.vip.UserInfoHolder
import app.util.MoneyFormatter
import app.util.ToastUtil
import app.reward.dialog.LoadingDialog
import app.wallet.withdraw.WalletItemEntity
import app.wallet.withdraw.WalletManager
import app.wallet.withdraw.WithdrawStatus
import app.wallet.withdraw.WithdrawSuccessDialog
import ads.parallel.AdManager
import ads.parallel.AdLoadCallback
import errors.AdError
import errors.ErrorReporter
import strings.StringDecoder
import app.account.AccountHelper
import app.account.AccountEvent

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.doOnDetach

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogLuckyDrawSuccessBinding

import kotlinx.coroutines.Dispatchers

/**
 * Full-screen dialog that plays an opening pop-in animation and then looping effects; its withdraw
 * button runs a chain of login check, loading indicator, LoadingDialog, ad load, ad show and
 * wallet withdrawal, with each failure step hiding the loading indicator and reporting an error.
 */
class LuckyDrawSuccessDialog : BaseBindingDialog<DialogLuckyDrawSuccessBinding>(), VipDialogListener {

    /**
     * Filled from the arguments in setupViews, and required to be non-null once the withdraw chain
     * reaches WalletManager.withdraw.
     */
    private var walletItemData: WalletItemEntity? = null

    companion object {
        /**
         * The entity travels as a Serializable argument, so it survives the fragment being
         * recreated; setupViews reads it back with the same decoded key, and the two keys must
         * stay identical.
         */
        fun newInstance(walletItemData: WalletItemEntity): LuckyDrawSuccessDialog = LuckyDrawSuccessDialog().apply {
            arguments = Bundle().apply {
                putSerializable(StringDecoder.decode("", ""), walletItemData)
            }
        }
    }

    /**
     * Together with the MATCH_PARENT width and height, the dialog covers the whole window with no
     * dimmed backdrop, so the layout draws its own background.
     */
    override fun getDimAmount(): Float = 0f

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // The cast targets a nullable type, so a missing argument leaves the field null here
        // instead of throwing.
        walletItemData = arguments?.getSerializable(StringDecoder.decode("", "")) as WalletItemEntity?

        ApplicationScopeViewModelProvider
            .getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this@LuckyDrawSuccessDialog, AccountEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { event: AccountEvent ->
                activity?.let {
                    // Runs on Main.immediate for each AccountEvent while this dialog is at least
                    // CREATED; the cast requires the host activity to be a BaseActivity.
                    AccountHelper.handleEvent(it as BaseActivity, event, this@LuckyDrawSuccessDialog)
                }
            }

        // 打开状态：弹层缩放渐显动画（从小到大）
        val layerScaleAnim = ValueAnimator.ofFloat(0.3f, 1f).apply {
            // The overshoot makes the value pass 1 and settle back, so the layer briefly grows
            // past full size while opening from 30% scale.
            interpolator = OvershootInterpolator()
            duration = 300
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.layerLuckyDrawSuccess.scaleX = value
                binding.layerLuckyDrawSuccess.scaleY = value
                binding.layerLuckyDrawSuccess.alpha = value
            }
        }

        // 提现按钮缩放动画（循环）
        val withdrawBtnScaleAnim = ValueAnimator.ofFloat(1f, 0.9f).apply {
            // With no duration set, each half-cycle uses the ValueAnimator default, and REVERSE
            // makes the button pulse 1 → 0.9 → 1 endlessly.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.btnLuckyDrawSuccessWithdraw.scaleX = value
                binding.btnLuckyDrawSuccessWithdraw.scaleY = value
            }
        }



        // 灯光循环旋转动画
        val lightRotateAnim = ValueAnimator.ofFloat(360f).apply {
            // The single value is the end value, so rotation runs 0 → 360 degrees; RESTART jumps
            // from 360 back to 0, which looks seamless because both angles match.
            duration = 3000  // 3秒旋转一圈
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.ivLuckyDrawSuccessLight.rotation = value
            }
        }

        // 星星闪烁动画（循环）
        val starBlinkAnim = ValueAnimator.ofFloat(0.2f, 1f).apply {
            // REVERSE makes one full blink 0.2 → 1 → 0.2, taking 1600 ms, with all three stars
            // sharing the same alpha.
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.ivLuckyDrawSuccessStar1.alpha = value
                binding.ivLuckyDrawSuccessStar2.alpha = value
                binding.ivLuckyDrawSuccessStar3.alpha = value
            }
        }

        // 播放打开动画，完成后启动循环动画
        layerScaleAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The looping animators start only after the pop-in finishes, so they never fight it
            // over the layer's scale.
            override fun onAnimationEnd(animation: Animator) {
                withdrawBtnScaleAnim.start()
                lightRotateAnim.start()
                starBlinkAnim.start()
                // The three animators repeat forever and hold the binding, so they are cancelled
                // when the layer detaches; if it is already detached, doOnDetach runs the cancel
                // at once.
                binding.layerLuckyDrawSuccess.doOnDetach { withdrawBtnScaleAnim.cancel(); lightRotateAnim.cancel(); starBlinkAnim.cancel() }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        layerScaleAnim.start()
        val notYetBtn = binding.tvLuckyDrawSuccessNotYet
        // Allowing state loss keeps the dismiss from throwing when the click lands after the host
        // state was saved.
        notYetBtn.setOnClickListener { dismissAllowingStateLoss() }

        val withdrawBtn = binding.btnLuckyDrawSuccessWithdraw
        withdrawBtn.setOnClickListener {
        // Logged-out users only get the login flow; the withdraw chain below starts only on a
        // later click.
        if (UserInfoHolder.isLoggedIn()) {
                showLoading(StringDecoder.decode("", ""))
            //提现
                val rewardCallback = object : DialogCallback {
                    // This whole chain starts only when the LoadingDialog is dismissed, and it
                    // loads the ad with the same 2000 argument as the preload below.
                    override fun onDismiss(activity: Activity?) {
                        AdManager.instance.load(2000,
                            callback = object : AdLoadCallback {
                                override fun onFailed() {
                                    hideLoading()
                                    // On load failure this dialog stays open, so the user can tap
                                    // withdraw again.
                                    ErrorReporter.report("", "", ToastUtil)
                                }

                                override fun onSuccess(adFlyweight: AdFlyweight) {
                                    // The ad is shown only when the LoadingDialog passes back a
                                    // non-null activity.
                                    if (activity != null) {
                                        adFlyweight.show(activity, binding.root, object : ShowCallback {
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
                                                // Tracking is recorded before the withdrawal
                                                // request, using the uuid and adId from the closed
                                                // ad.
                                                AdTracker.track(
                                                    "",
                                                    "",
                                                    uuid, "", "",
                                                    adId
                                                )
                                                // Withdrawal is requested only after the ad has
                                                // closed; the !! requires the argument read in
                                                // setupViews.
                                                WalletManager.withdraw(walletItemData!!) {
                                                    status, item ->
                                                    if (status == WithdrawStatus.SUCCESS) {
                                                        hideLoading()
                                                        val hostActivity = this@LuckyDrawSuccessDialog.activity
                                                        if (hostActivity != null) {
                                                            // cash is divided by 100 before formatting, e.g. a
                                                            // cash of 150 becomes 1.5, and the formatted text is
                                                            // passed on as a String.
                                                            val successDialog = WithdrawSuccessDialog.newInstance(MoneyFormatter.format(item.cash / 100f).toString())
                                                            // The success dialog is added to the activity's
                                                            // fragment manager, so it stays up after this dialog
                                                            // dismisses itself on the next line.
                                                            successDialog.show(hostActivity.supportFragmentManager, StringDecoder.decode("", ""))
                                                        }
                                                        // Both outcomes of the withdrawal close this dialog,
                                                        // so a failed withdrawal cannot be retried from it.
                                                        dismissAllowingStateLoss()
                                                    } else {
                                                        hideLoading()
                                                        ErrorReporter.report("", "", ToastUtil)
                                                        dismissAllowingStateLoss()
                                                    }
                                                }
                                            }

                                            // A render failure keeps this dialog open, matching
                                            // the load-failure path.
                                            override fun onRenderFailed(adError: AdError) {
                                                hideLoading()
                                                ErrorReporter.report("", "", ToastUtil)
                                            }

                                            override fun onClicked() {
                                            }
                                        })
                                    }
                                }

                            }, scope = lifecycleScope
                        )
                    }
                }
                // Its callback fires on dismiss and starts the ad flow defined above.
                val loadingDialog = LoadingDialog()
                loadingDialog.callback = rewardCallback
                loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            //提前加载
                AdManager.instance.load(2000)
        } else {
            // requireActivity throws if the dialog is no longer attached, and the cast again needs
            // a BaseActivity host.
            AccountHelper.login(requireActivity() as BaseActivity)
        }
        }
    }

    /**
     * A VipDialogListener callback; like the withdraw chain, it hides the loading indicator once
     * an ad appears.
     */
    override fun onAdShown() {
        hideLoading()
    }

    /**
     * Failure hides the loading indicator before reporting, the same order the withdraw chain
     * uses.
     */
    override fun onAdFailed() {
        hideLoading()
        ErrorReporter.report("", "", ToastUtil)
    }

    override fun onAdClosed() {
    }

    override fun onAdSkipped() {
    }

    override fun getDialogTag(): String = StringDecoder.decode("", "")

    /**
     * attachToParent is false, so the base dialog decides where the inflated root is attached.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLuckyDrawSuccessBinding {
        return DialogLuckyDrawSuccessBinding.inflate(inflater, container, false)
    }
}
