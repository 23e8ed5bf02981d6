/*
 * Keeps a per-day hint counter and a sound toggle as StateFlows loaded from Fridge; each setter
 * updates its flow, then saves the value. The counter key ends with startOfDay of the server time,
 * so each day has its own count, starting at 30.
 */
package crossword.ui

import android.app.Application
import app.util.startOfDay
import servertime.ServerTimeSync
import strings.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import com.bml.common.fridge.Fridge
import kotlinx.coroutines.flow.MutableStateFlow

class HintViewModel(application: Application) : BaseViewModel(application) {
    val maxHints = 5
    private val hintCountKey = StringDecoder.decode("", "")
    private val soundEnabledKey = StringDecoder.decode("", "")
    val hintCount = MutableStateFlow(
        Fridge.get().getInt(
            hintCountKey + startOfDay(ServerTimeSync.getServerTime()), 30
        )
    )
    val soundEnabled = MutableStateFlow(
        Fridge.get().getBoolean(soundEnabledKey, true)
    )

    fun useHint() {
        hintCount.value = hintCount.value - 1
        // The key is rebuilt from the current server time, so a decrement after the day changes is
        // saved under the new day's key.
        Fridge.get().putInt(hintCountKey + startOfDay(ServerTimeSync.getServerTime()), hintCount.value)
    }

    fun setSoundEnabled(enable: Boolean) {
        soundEnabled.value = enable
        Fridge.get().putBoolean(soundEnabledKey, enable)
    }
}
