package api

import app.prefs.AppContextHolder
import com.b.w.ui.core.proto.Common
import device.DeviceId

/** The common parameters of every request to the app's server: the device id and the package. */
object CommonInfoProvider {
    @JvmStatic
    fun commonInfo(): Common.CommonInfo = Common.CommonInfo.newBuilder()
        .setDeviceId(DeviceId.get())
        .setPkg(AppContextHolder.get().context.packageName)
        .build()
}
