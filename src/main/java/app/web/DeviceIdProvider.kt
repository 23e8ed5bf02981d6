/*
 * Declares how callers obtain a MAC address, device ID and OAID as strings.
 */
package app.web

interface DeviceIdProvider {
    fun getMacAddress(): String
    fun getDeviceId(): String
    fun getOAID():String
}
