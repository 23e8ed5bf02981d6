/*
 * Reads device details: model and brand from Build, the hardware serial, and the current Wi-Fi
 * connection's IP and MAC addresses through WifiManager.
 */
package app.util

import strings.StringDecoder
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build

class DeviceInfo {
    val model: String
        get() {
            return Build.MODEL
        }
    val brand: String
        get() {
            return Build.BRAND
        }

    fun getIpAddress(context: Context): String {
        val wifi = context.applicationContext
            .getSystemService(StringDecoder.decode("", "")) as WifiManager
        val ipAddress: Int = wifi.getConnectionInfo().getIpAddress()
        // The int holds the address lowest byte first, so the four shift-and-mask arguments give
        // the octets in order; 0x0100A8C0 yields 192, 168, 0, 1.
        return String.format(
            StringDecoder.decode("", ""),
            (ipAddress and 0xff), (ipAddress shr 8 and 0xff),
            (ipAddress shr 16 and 0xff), (ipAddress shr 24 and 0xff)
        )
    }

    companion object {
        @JvmStatic
        fun getSerial(): String = try {
            Build.getSerial()
        } catch (e: SecurityException) {
            ""
        }
    }

    fun getMacAddress(context: Context): String {
        val wifi = context.applicationContext
            .getSystemService(StringDecoder.decode("", "")) as WifiManager
        return wifi.getConnectionInfo().getMacAddress()
    }
}
