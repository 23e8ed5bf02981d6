package battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.activity.viewModels
import com.b.w.mob.ui.home.R
import com.b.w.mob.ui.home.databinding.FragmentBatteryInfoBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel

/** Shows the device's battery state: level, voltage, charge, status, temperature, health; kept up to date. */
class BatteryInfoActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels()

    override val binding by lazy { FragmentBatteryInfoBinding.inflate(layoutInflater) }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = show(intent)
    }

    override fun activityAlias(): String = javaClass.simpleName

    override fun trackEnable(): Boolean = false

    override fun initView() {
        binding.titleBatteryInfo.setUp()
        binding.titleBatteryInfo.setTitle(getString(R.string.battery_info_title))
        registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { show(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    private fun show(intent: Intent) {
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).takeIf { it > 0 } ?: 100
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
        val manager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val chargeMah = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000
        val toFullMinutes = manager.computeChargeTimeRemaining() / 60_000

        binding.vBatteryInfoBattery.level = level
        binding.tvBatteryInfoPowerNum.text = "$level%"
        binding.tvBatteryInfoBatteryVoltageValue.text =
            String.format("%.2f V", intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f)
        binding.tvBatteryInfoChargeTempValue.text =
            String.format("%.1f °C", intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f)
        binding.tvBatteryInfoBatteryVolumeValue.text = if (chargeMah > 0) "$chargeMah mAh" else "--"
        binding.tvBatteryInfoBatteryLifeValue.text = if (toFullMinutes > 0) "$toFullMinutes min" else "--"
        binding.tvBatteryInfoChargeStatusValue.setText(
            when (status) {
                BatteryManager.BATTERY_STATUS_CHARGING -> R.string.battery_info_charging
                BatteryManager.BATTERY_STATUS_FULL -> R.string.battery_info_full
                else -> R.string.battery_info_discharging
            }
        )
        binding.tvBatteryInfoHealthStatusValue.setText(
            if (health == BatteryManager.BATTERY_HEALTH_GOOD) R.string.battery_info_good else R.string.battery_info_poor
        )
    }
}
