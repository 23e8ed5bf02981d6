package battery

import android.content.Intent
import android.os.BatteryManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatteryInfoActivityTest {
    @Test
    fun showsTheBatteryState() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315))
        val activity = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup().get()
        assertEquals("42%", activity.binding.tvBatteryInfoPowerNum.text.toString())
        assertEquals(42, activity.binding.vBatteryInfoBattery.level)
        assertEquals("3.90 V", activity.binding.tvBatteryInfoBatteryVoltageValue.text.toString())
    }
}
