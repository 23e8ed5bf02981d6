/*
 * Holds a configuration payload parsed from JSON with Moshi: a timestamp, an optional global
 * configuration and optional configurations for ten scenes, each read from a short JSON key. The
 * class has no logic of its own except a toString that joins decoded labels with each property
 * value and ends with a closing parenthesis.
 */
package com.b.w.ep.user

import strings.StringDecoder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter for this class; a missing or null "tmstamp" fails
 * parsing because timestamp is a non-null Long, while any missing scene or global key simply
 * becomes null.
 */
@JsonClass(generateAdapter = true)
data class OConfigData(
    @Json(name = "tmstamp") val timestamp: Long,
    @Json(name = "gcfg") val globalConfig: GlobalOConfig?,
    @Json(name = "hm") val homeConfig: SceneOConfig?,
    @Json(name = "qs") val quitShowConfig: SceneOConfig?,
    @Json(name = "chg") val batteryChargeConfig: SceneOConfig?,
    @Json(name = "so") val screenOnConfig: SceneOConfig?,
    @Json(name = "ulk") val unlockConfig: SceneOConfig?,
    @Json(name = "wf") val wifiConfig: SceneOConfig?,
    @Json(name = "ins") val installConfig: SceneOConfig?,
    @Json(name = "uins") val unInstallConfig: SceneOConfig?,
    @Json(name = "upd") val updateConfig: SceneOConfig?,
    @Json(name = "tm") val timerConfig: SceneOConfig?
) {
    // Field labels are decoded at runtime.
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timestamp +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + globalConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + homeConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + quitShowConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + batteryChargeConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + screenOnConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unlockConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wifiConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + installConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unInstallConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updateConfig +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timerConfig + ")"
}
