/*
 * Base for app screens. Subclasses supply viewModel, binding, initView and activityAlias. onCreate
 * runs them in a fixed order: page-create tracking, content from binding.root, orientation,
 * optional FLAG_SECURE, then initView. Resume and pause send page show and hide tracking named
 * from the alias plus a suffix, unless trackEnable() returns false. Each activity also owns one
 * lazily built loading dialog and one ad loading dialog, and shows each only when it is not
 * already added.
 */
package com.b.w.mobile.ui.core

import strings.StringDecoder
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.ui.loading.AdLoadingDialog
import app.ui.loading.LoadingDialog
import app.util.isActivityTranslucent
import com.b.w.mobile.ui.core.action.ActionTrack
import com.bml.common.fridge.Fridge
import app.track.EventTracker
import device.DeviceId

@Keep
abstract class BaseActivity : AppCompatActivity() {

    abstract val viewModel: BaseViewModel

    abstract val binding: ViewBinding

    abstract fun initView()

    /**
     * Used in tracking names and checked by ApplicationLifecycleObserver when the app returns from
     * the background.
     */
    abstract fun activityAlias(): String

    open fun trackEnable(): Boolean {
        return true
    }

    /**
     * Reloads tracking config first. Returns true only when DeviceId is enabled and the stored
     * flag is true, which is the default when the flag is absent.
     */
    open fun secureEnable(): Boolean {
        EventTracker.config.load()
        if (DeviceId.isEnabled() && Fridge.get().getBoolean(StringDecoder.decode("", ""), true)) {
            return true
        }
        return false
    }

    /**
     * Returning true stops ApplicationLifecycleObserver from starting an activity from this one
     * after a return from background.
     */
    open fun outer(): Boolean {
        return false
    }

    open fun orientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * With fitSys false the content draws behind the system bars. The status bar is made
     * transparent and visible, and dark = true gives dark status bar icons.
     */
    fun sysUI(dark: Boolean = false, fitSys: Boolean = false) {
        WindowCompat.setDecorFitsSystemWindows(window, fitSys)
        window.statusBarColor = Color.TRANSPARENT
        val windowInsetsController: WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars()) // 显示状态栏
        windowInsetsController.isAppearanceLightStatusBars = dark // 深色主题

    }

    private fun setRequestedOrientation() {
        // On API 26, asking a translucent activity for a fixed orientation throws, so that case
        // keeps the default.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            return
        }
        requestedOrientation = orientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (trackEnable()) {
            ActionTrack.trackPageCreate("${activityAlias()}${StringDecoder.decode("", "")}")
        }
        // binding must be ready by this point, and initView runs after this so the views already
        // exist.
        setContentView(binding.root)
        setRequestedOrientation()
        if (secureEnable()) {
            // Blocks screenshots and screen recording of this window.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        initView()
    }


    override fun onResume() {
        super.onResume()
        if (trackEnable()) {
            ActionTrack.trackPageShow("${activityAlias()}${StringDecoder.decode("", "")}")
        }
    }

    override fun onPause() {
        super.onPause()
        if (trackEnable()) {
            ActionTrack.trackPageHide("${activityAlias()}${StringDecoder.decode("", "")}")
        }

    }

    /**
     * One instance per activity, reused for every show and dismiss call.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    fun showLoadingDialog(hintText: String = "") {
        showLoadingDialog(hintText, supportFragmentManager)
    }

    fun showLoadingDialog(hintTextRes: Int, fragmentManager: FragmentManager) {
        showLoadingDialog(getString(hintTextRes), fragmentManager)
    }

    fun showLoadingDialog(hintTextRes: Int) {
        showLoadingDialog(hintTextRes, supportFragmentManager)
    }

    fun showLoadingDialog(
        hintText: String = "", fragmentManager: FragmentManager
    ) {
        // The hint text is updated even when the dialog is already showing.
        loadingDialog.setHintText(hintText)
        val tag = StringDecoder.decode("", "")
        (fragmentManager.findFragmentByTag(tag) as? LoadingDialog)?.takeIf { it !== loadingDialog }?.dismissAllowingStateLoss()

        if (!loadingDialog.isAdded) {
            loadingDialog.show(fragmentManager, tag)
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog.isAdded) {
            // The state-loss variant avoids an exception when the activity state has already been
            // saved.
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    private val adLoadingDialog: AdLoadingDialog by lazy {
        AdLoadingDialog()
    }

    fun showAdLoadingDialog() {
        if (!adLoadingDialog.isAdded) {
            adLoadingDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    fun dismissAdLoadingDialog() {
        if (adLoadingDialog.isAdded) {
            adLoadingDialog.dismissAllowingStateLoss()
        }
    }

}
