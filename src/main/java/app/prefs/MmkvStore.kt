/*
 * Sets up an MMKV file in multi-process mode and registers it with Fridge through MMPopsicle. Two
 * device values are served from that store and cached in memory: a user agent taken from a
 * WebView, and a hashed device id. The getters read and write through Fridge.get, and UserSettings
 * calls init before reading the user group. Repeat calls to init are ignored.
 */
package app.prefs

import android.content.Context
import android.os.Build
import android.webkit.WebView
import strings.StringDecoder
import com.bml.common.fridge.Fridge
import com.bml.common.fridge.MMPopsicle
import com.tencent.mmkv.MMKV
import app.util.DeviceInfo
import java.util.Locale
import java.util.UUID
import util.CryptoUtil

object MmkvStore {

    /**
     * Key under which the user agent string is stored.
     */
    val UA_KEY: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private var userAgent: String? = null
    private var initialized = false

    /**
     * Kotlin lazy computes this at most once per process. A stored id is returned as is. Otherwise
     * the lowercased brand and model are joined with the serial and hashed, and the result is
     * stored for later processes. Example: brand "ABC", model "Z1" and serial "s9" hash the string
     * "abcz1s9".
     */
    private val deviceIdLazy = lazy {
        if (Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")!!
        } else {
            // With an empty serial a random UUID is used, so the id depends on the stored copy to
            // stay stable.
            val serial = DeviceInfo.getSerial().ifEmpty {
                UUID.randomUUID().toString()
            }
            val brand = Build.BRAND.lowercase(Locale.ROOT)
            val model = Build.MODEL.lowercase(Locale.ROOT)
            val generated = CryptoUtil.hash(brand + model + serial)
            Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), generated)
            generated
        }
    }

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getUserAgent(): String {
        // The lookup order is memory, then store, then a new WebView; only that last path writes
        // to the store.
        if (userAgent.isNullOrEmpty()) {
            val fridge = Fridge.get(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            if (fridge.contains(UA_KEY)) {
                userAgent = Fridge.get(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).getString(UA_KEY, "")
            } else {
                // The WebView is used only to read the platform's default user agent and is
                // destroyed right after.
                val webView = WebView(AppContextHolder.get().context)
                userAgent = webView.settings.userAgentString
                webView.destroy()
                Fridge.get(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).putString(UA_KEY, userAgent)
            }
        }
        return userAgent!!
    }

    val deviceId: String by deviceIdLazy

    fun init(context: Context) {
        // The flag is set before initializing, so a second call returns even if the first is still
        // running.
        if (initialized) return
        initialized = true

        MMKV.initialize(context, context.filesDir.absolutePath + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        // MULTI_PROCESS_MODE lets the app's processes share this MMKV file.
        val store = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE)
        Fridge.stuff(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), MMPopsicle(store))
    }
}
