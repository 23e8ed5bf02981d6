/*
 * Shows the app's features as a vertical list and opens the matching screen when a row is clicked.
 * Each row carries a text alias. `onFuncClick` maps that alias to a dialog, an activity or a
 * fragment. `initView` builds the list, hands it to the adapter, then adds one `HomeFragment` into
 * `flHome`. Each alias in `features()` has a branch in `onFuncClick`; an alias without one does
 * nothing.
 */
package app.home.ui

import android.content.Intent
import com.app.mob.ui.musictimer.MusicTimerActivity
import com.b.w.mob.ui.chargebeep.ChargeBeepActivity
import app.crossword.ui.CrosswordActivity
import com.melsaro.mobile.ui.flop.FlopActivity
import com.b.w.mob.ui.chargestation.ChargeStationActivity

import android.app.Application
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.reward.dialog.BatteryChargeRpDialog
import app.reward.dialog.CommonRewardDialog
import app.reward.dialog.DoubleRewardDialog
import app.reward.dialog.GoSettingsDialog
import app.reward.dialog.PermissionDialog
import app.reward.dialog.TipDialog
import app.feedad.FeedFragment
import app.ui.loading.WechatLoadingDialog
import app.rule.RuleExplainDialog
import app.sign.SigBonusDialog
import android.os.Bundle
import app.wallet.withdraw.GuidePopup
import app.wallet.withdraw.WalletFragment
import app.wallet.withdraw.WalletManager
import app.wallet.withdraw.WalletWithdrawActivity
import app.wallet.withdraw.WalletWithdrawDialog
import com.b.w.mobile.ui.core.wallet.WalletConfigData
import strings.StringDecoder
import com.b.w.mob.ui.home.R
import com.b.w.mob.ui.home.databinding.ActivityHomeBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel

/** The launcher: lists the app's features; a click opens the feature's screen. */
class HomeActivity : BaseActivity(), HomeFuncListener {

    /**
     * Created lazily and scoped to this activity, so the same instance survives a configuration
     * change.
     */
    override val viewModel: BaseViewModel by viewModels()

    /**
     * Inflated on first access, which comes after the activity has its `layoutInflater`.
     */
    override val binding: ActivityHomeBinding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    /**
     * The activity is passed twice; since it is also the `HomeFuncListener`, row clicks can come
     * back to `onFuncClick`.
     */
    val funcAdapter by lazy { HomeFuncAdapter(this, this) }

    /**
     * The alias is whatever simple name the class has at run time.
     */
    override fun activityAlias(): String = javaClass.simpleName

    override fun initView() {
        // Without a layout manager the RecyclerView lays out no rows.
        binding.rvHomeFunc.layoutManager = LinearLayoutManager(this)
        binding.rvHomeFunc.adapter = funcAdapter
        funcAdapter.addItems(features(), true)
        // the home fragment runs the reward observers and start-up dialogs over the list
        if (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) == null) {
            // Runs only when no fragment with this tag exists. After a configuration change the
            // FragmentManager restores the earlier `HomeFragment`, and adding again would stack a
            // second copy on top.
            supportFragmentManager.beginTransaction()
                .add(R.id.flHome, HomeFragment(), HomeFragment::class.java.name).commit()
        }
    }

    /**
     * List order is display order. Every alias here has a branch in `onFuncClick`, so the aliases
     * and the branches must change together.
     */
    private fun features(): List<HomeFunc> = listOf(
        func("rule", R.string.func_rule),
        func("sig_bonus", R.string.func_sig_bonus),
        func("tip", R.string.func_tip),
        func("permission", R.string.func_permission),
        func("go_settings", R.string.func_go_settings),
        func("coin_anim", R.string.func_coin_anim),
        func("battery_charge_rp", R.string.func_battery_charge_rp),
        func("common_reward", R.string.func_common_reward),
        func("double_reward", R.string.func_double_reward),
        func("music_timer", R.string.func_music_timer),
        func("feed", R.string.func_feed),
        func("guide_popup", R.string.func_guide_popup),
        func("wallet", R.string.func_wallet),
        func("wallet_withdraw", R.string.func_wallet_withdraw),
        func("wallet_withdraw_dialog", R.string.func_wallet_withdraw_dialog),
        func("charge_beep", R.string.func_charge_beep),
        func("crossword", R.string.func_crossword),
        func("flop", R.string.func_flop),
        func("charge_station", R.string.func_charge_station),
        func("wechat_loading", R.string.func_wechat_loading),
    )

    /**
     * Every row gets the same placeholder icon and the resolved title. `0xFFFFFFFF` is a `Long`
     * (4294967295); `toInt()` wraps it to -1, the ARGB int for opaque white.
     */
    private fun func(alias: String, title: Int) =
        HomeFunc(alias, R.drawable.placeholder, 0, getString(title), "", 0xFFFFFFFF.toInt())

    /**
     * Dialogs are shown with the alias as their fragment tag.
     */
    override fun onFuncClick(funcAlias: String) {
        // There is no `else` branch, so an unknown alias is silently ignored. The `"feed"` branch
        // puts `FeedFragment` over the whole content view and on the back stack, so Back removes
        // it.
        when (funcAlias) {
            "rule" -> RuleExplainDialog().show(supportFragmentManager, funcAlias)
            "sig_bonus" -> SigBonusDialog.newInstance(0).show(supportFragmentManager, funcAlias)
            "tip" -> TipDialog.create(getString(R.string.func_tip), getString(R.string.tip_message)).showIn(supportFragmentManager)
            "permission" -> PermissionDialog().apply { content = this@HomeActivity.getString(R.string.permission_content) }
                .show(supportFragmentManager, funcAlias)
            "go_settings" -> GoSettingsDialog().show(supportFragmentManager, funcAlias)
            "coin_anim" -> CoinAnimDialog().show(supportFragmentManager, funcAlias)
            "battery_charge_rp" -> BatteryChargeRpDialog.newInstance(false, false).show(supportFragmentManager, funcAlias)
            "common_reward" -> CommonRewardDialog.newInstance(100).show(supportFragmentManager, funcAlias)
            "double_reward" -> DoubleRewardDialog.newInstance(100).show(supportFragmentManager, funcAlias)
            "music_timer" -> startActivity(Intent(this, MusicTimerActivity::class.java))
            "feed" -> supportFragmentManager.beginTransaction().add(android.R.id.content, FeedFragment()).addToBackStack(funcAlias).commit()
            "wallet" -> WalletFragment.newInstance().show(supportFragmentManager, funcAlias)
            "guide_popup" -> GuidePopup.showOnTopActivity(R.drawable.bg_wallet_art, R.drawable.reward_available,
                R.string.func_guide_popup, R.string.wallet_guide_hint, null)
            "wallet_withdraw" -> startActivity(Intent(this, WalletWithdrawActivity::class.java)
                .putExtra(StringDecoder.decode("", ""), walletConfig()))
            "wallet_withdraw_dialog" -> WalletWithdrawDialog().apply {
                // Set before `show`, so the arguments are there when the FragmentManager creates
                // or later restores the dialog.
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), false)
                    // `putSerializable` takes only a `Serializable`, so `WalletConfigData` must
                    // stay one for this line to compile.
                    putSerializable(StringDecoder.decode("", ""), walletConfig())
                }
            }.show(supportFragmentManager, funcAlias)
            "charge_beep" -> startActivity(Intent(this, ChargeBeepActivity::class.java))
            "crossword" -> startActivity(Intent(this, CrosswordActivity::class.java))
            "flop" -> startActivity(Intent(this, FlopActivity::class.java))
            "charge_station" -> startActivity(Intent(this, ChargeStationActivity::class.java))
            "wechat_loading" -> WechatLoadingDialog().show(supportFragmentManager, funcAlias)
        }
    }

    // the wallet pages show the policy the wallet holds
    private fun walletConfig() = WalletConfigData(WalletManager.balanceFlow.value, WalletManager.walletItems, null)
}
