/*
 * Wires app-wide bus events to dialogs, screens and ads once setupViews runs, and also preloads ad
 * slots and picks one startup dialog. Four observers on the application-scoped FlowBusCore react
 * while the fragment is at least STARTED, on the immediate main dispatcher. Three of them load
 * slot 1020 and show the ad over the fragment's root view once the fragment is resumed. A
 * coroutine polls window focus and reports changes to a subclass listener, while onPause reports a
 * loss and resets the shared hasWindowFocus flag.
 */
package app.home.ui

import strings.StringDecoder
import ads.parallel.AdLoadCallback
import ads.parallel.AdManager
import app.ad.flyweight.AdFlyweight
import app.base.BaseBindingFragment
import app.brivelin.BriveLinConfig
import app.brivelin.BriveLinGuideDialog
import app.reward.dialog.DialogFactory
import app.reward.dialog.NoviceStatus
import app.sign.SignConfig
import app.signin.dialog.SignInDialog
import app.util.startOfDay
import app.wallet.withdraw.FlagHolder
import app.wallet.withdraw.RewardFiveDialog
import app.wallet.withdraw.WalletFragment
import app.wallet.withdraw.WithdrawFlag
import app.event.ResumeEvent
import servertime.ServerTimeSync
import reward.task.TaskManagerImpl
import com.b.w.mob.ui.brivelin.BriveLinActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.novice.NoviceRewardV2Dialog
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

abstract class BaseRewardFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    /**
     * Read lazily from the hosting activity's intent on first access, so it must not be touched
     * before the fragment is attached; it is null when the extra is absent.
     */
    val extraText: String? by lazy {
        requireActivity().intent.getStringExtra(StringDecoder.decode("", ""))
    }

    /**
     * Subclasses overriding this must call super, otherwise no bus observers, preloads, startup
     * dialog or focus polling are set up.
     */
    @CallSuper
    override fun setupViews() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this, FlagHolder::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: FlagHolder ->
                openBriveLin()
            }

        // A withdraw event only loads slot 1020 and shows it; onFailed is empty, so a failed load
        // shows nothing.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this, WithdrawFlag::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: WithdrawFlag ->
                AdManager.instance.load(slotId = 1020, callback = object : AdLoadCallback {
                    override fun onFailed() {
                    }

                    override fun onSuccess(adFlyweight: AdFlyweight) {
                        // The show waits until the fragment is resumed, because the load may
                        // finish while it is paused; the cast requires the binding root to be a
                        // ViewGroup.
                        lifecycleScope.launchWhenResumed {
                            adFlyweight.show(requireActivity(), binding.root as ViewGroup, null)
                        }
                    }
                }, scope = lifecycleScope)
            }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this, NoviceStatus::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { status: NoviceStatus ->
                AdManager.instance.load(slotId = 1020, callback = object : AdLoadCallback {
                    override fun onFailed() {
                    }

                    override fun onSuccess(adFlyweight: AdFlyweight) {
                        lifecycleScope.launchWhenResumed {
                            adFlyweight.show(requireActivity(), binding.root as ViewGroup, null)
                        }
                    }
                }, scope = lifecycleScope)
                // The ad load runs for every NoviceStatus, while the sign-in dialog is added only
                // when the status reports a novice.
                if (status.isNovice) {
                    SignInDialog().show(childFragmentManager, StringDecoder.decode("", ""))
                }
            }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(this, ResumeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: ResumeEvent ->
                lifecycleScope.launchWhenResumed {
                    // The wallet dialog appears one second after the event and the ad load starts
                    // 200 ms later; the coroutine suspends whenever the fragment is not resumed.
                    delay(1000)
                    WalletFragment.newInstance(true)
                        .show(childFragmentManager, StringDecoder.decode("", ""))
                    delay(200)
                    AdManager.instance.load(slotId = 1020, callback = object : AdLoadCallback {
                        override fun onFailed() {
                        }

                        override fun onSuccess(adFlyweight: AdFlyweight) {
                            lifecycleScope.launchWhenResumed {
                                adFlyweight.show(requireActivity(), binding.root as ViewGroup, null)
                            }
                        }
                    }, scope = lifecycleScope)
                }
            }

        // Both slots are requested without a callback at each setup; slot 1020 is requested again
        // below with a callback when tasks are disabled.
        AdManager.instance.load(slotId = 2000)
        AdManager.instance.load(slotId = 1020)

        // The factory dialog is shown on every setup, with the task-enabled flag passed in.
        DialogFactory.create(StringDecoder.decode("", ""), TaskManagerImpl.isEnabled())
            .show(childFragmentManager, StringDecoder.decode("", ""))
        if (!TaskManagerImpl.isEnabled()) {
            AdManager.instance.load(slotId = 1020, callback = object : AdLoadCallback {
                override fun onFailed() {
                }

                override fun onSuccess(adFlyweight: AdFlyweight) {
                    lifecycleScope.launchWhenResumed {
                        adFlyweight.show(requireActivity(), binding.root as ViewGroup, null)
                    }
                }
            }, scope = lifecycleScope)
        }

        // Only the first matching branch runs. For example, present extra text calls onExtraText
        // even when tasks are enabled. With no extra, tasks disabled, already signed today and a
        // zero time equal to today's start, RewardFiveDialog is shown. If nothing matches, no
        // dialog is shown.
        if (!extraText.isNullOrEmpty()) {
            onExtraText()
        } else if (TaskManagerImpl.isEnabled()) {
            NoviceRewardV2Dialog().show(childFragmentManager, StringDecoder.decode("", ""))
        } else if (!SignConfig.isSignedToday()) {
            SignInDialog().show(childFragmentManager, StringDecoder.decode("", ""))
        } else if (TaskManagerImpl.getZeroTime() == startOfDay(ServerTimeSync.getServerTime())) {
            RewardFiveDialog().show(childFragmentManager, StringDecoder.decode("", ""))
        }

        // Poll the window focus every second and notify the focus listener when it changes
        lifecycleScope.launchWhenResumed {
            delay(1000)
            while (true) {
                // A detached fragment counts as unfocused.
                val hasFocus = activity?.hasWindowFocus() ?: false
                // Callbacks fire only on a change. Because the flag starts false, focus already
                // held is reported as gained on the first check.
                if (hasWindowFocus != hasFocus) {
                    if (hasFocus) {
                        getFocusListener()?.onFocusGained()
                    } else {
                        getFocusListener()?.onFocusLost()
                    }
                    hasWindowFocus = hasFocus
                }
                delay(1000)
            }
        }
    }

    /**
     * Subclass hook, called from setupViews when the intent extra is non-empty; the default does
     * nothing.
     */
    open fun onExtraText() {

    }

    /**
     * Returning null skips the focus callbacks, but the polling loop still runs.
     */
    open fun getFocusListener(): WindowFocusListener? {
        return null
    }

    /**
     * Last reported focus state, written by both the poll loop and onPause.
     */
    private var hasWindowFocus: Boolean = false

    fun openBriveLin() {
        // After the guide has been shown, the activity opens directly; otherwise the guide dialog
        // is added to the activity's fragment manager, committed so it does not throw after state
        // is saved.
        if (BriveLinConfig.isShown()) {
            requireActivity().startActivity(Intent(context, BriveLinActivity::class.java))
        } else {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(BriveLinGuideDialog(), StringDecoder.decode("", "")).commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Loss is reported on every pause; resetting the flag lets the poll loop, which restarts
        // on resume, report onFocusGained again.
        getFocusListener()?.onFocusLost()
        hasWindowFocus = false
    }


}
