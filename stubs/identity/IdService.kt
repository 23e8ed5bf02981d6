package identity

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Stand-in for the device-identifier SDK (advertising id provider), which can't be had:
 * it answers the device's ANDROID_ID, or fails when the device has none.
 */
object IdService {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun requestId(context: Context?, callback: IdCallback) {
        val id = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
        if (id.isNullOrEmpty()) callback.onFailure(IllegalStateException("no device id")) else callback.onSuccess(id)
    }
}
