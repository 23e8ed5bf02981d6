package device

import app.prefs.MmkvStore
import com.bml.common.fridge.Fridge
import strings.StringDecoder

/** The device's id, and the switch that turns on the features that rest on it. */
object DeviceId {
    @JvmStatic
    fun get(): String = MmkvStore.deviceId

    @JvmStatic
    fun isEnabled(): Boolean = Fridge.get().getBoolean(StringDecoder.decode("", ""), false)
}
