package api

import app.prefs.AppContextHolder
import app.prefs.MmkvStore
import com.b.w.ui.core.proto.Common

/** The common parameters of every request to the app's server: the device id and the package. */
object CommonInfoProvider {
    @JvmStatic
    fun commonInfo(): Common.CommonInfo = Common.CommonInfo.newBuilder()
        .setDeviceId(MmkvStore.deviceId)
        .setPkg(AppContextHolder.get().context.packageName)
        .build()
}
