/*
 * Keeps one identifier in memory, reading it lazily from a Fridge store and asking IdService for
 * it when nothing usable is stored. fetchId drives the flow. A fetching flag makes a call that
 * overlaps a pending request return at once. Each path that sets the flag clears it before calling
 * the optional callback.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import strings.StringDecoder
import com.bml.common.fridge.Fridge
import identity.IdCallback
import identity.IdService
import logging.Logger

object IdFetcher {

    /**
     * Key that the id getter checks and reads; it is decoded once, when the object is first used.
     */
    val idKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private var cachedId: String? = null
    private var fetching = false

    val id: String?
        get() {
            // The store is read only while the cache is null or empty, so a stored empty string is
            // read again on each access; with the key absent the getter returns cachedId
            // unchanged.
            if (TextUtils.isEmpty(cachedId)) {
                val fridge = Fridge.get(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                if (fridge.contains(idKey)) {
                    cachedId = Fridge.get(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).getString(idKey, "")
                }
            }
            return cachedId
        }

    fun getCachedId(): String? = cachedId

    /**
     * The callback fires on every path, but the id is only guaranteed set after a successful
     * request; callers should check getCachedId afterwards.
     */
    fun fetchId(context: Context?, callback: Callback?) {
        // Another fetch is pending, so the callback runs before that request finishes and the id
        // may still be null.
        if (fetching) {
            Logger.debug(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + cachedId + "}")
            callback?.onComplete()
            return
        }

        fetching = true
        val id = this.id
        // Only a null or empty id leads to a service request; a cached or stored id is reused.
        if (id == null || id.isEmpty()) {
            IdService.requestId(context, object : IdCallback {
                override fun onSuccess(id: String) {
                    Logger.info(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + id)
                    // The memory cache is set first so that getCachedId, passed below, returns the
                    // new id to persist.
                    setCachedId(id)
                    Fridge.get(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).putString(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        getCachedId()
                    )
                    fetching = false
                    callback?.onComplete()
                }

                override fun onFailure(e: Exception) {
                    Logger.error(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + e)
                    // On failure cachedId keeps its old value, so a later fetchId call tries
                    // again.
                    fetching = false
                    callback?.onComplete()
                }
            })
        } else {
            Logger.debug(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + cachedId + "}")
            fetching = false
            callback?.onComplete()
        }
    }

    /**
     * Changes only the memory copy; nothing is written to the store here.
     */
    fun setCachedId(id: String?) {
        cachedId = id
    }

    fun interface Callback {
        fun onComplete()
    }
}
