package app.brivelin

import com.bml.common.fridge.Fridge

/** Whether the guide to the BriveLin screen was shown already (then the screen opens directly). */
object BriveLinConfig {
    private const val SHOWN_KEY = "brive_lin_shown"

    fun isShown(): Boolean = Fridge.get().getBoolean(SHOWN_KEY, false)

    fun setShown() {
        Fridge.get().putBoolean(SHOWN_KEY, true)
    }
}
