/*
 * Each MMKV instance reads and writes a SharedPreferences file named after its id. It takes that
 * file from the running application, or else from the context saved by initialize. Byte arrays are
 * kept as Base64 strings, and every write commits synchronously.
 */
package com.tencent.mmkv

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library does not load on the JVM:
 * each store is kept in the running app's SharedPreferences under its id.
 */
class MMKV private constructor(private val mmapID: String) {
    private val prefs: SharedPreferences
        get() = (ActivityThread.currentApplication() ?: checkNotNull(context) { "MMKV.initialize was not called" })
            .getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE)

    fun containsKey(key: String): Boolean = prefs.contains(key)

    // like MMKV, a value stored as another type does not throw: the default comes back
    fun decodeInt(key: String, defaultValue: Int): Int = typed(defaultValue) { prefs.getInt(key, defaultValue) }

    fun decodeLong(key: String, defaultValue: Long): Long = typed(defaultValue) { prefs.getLong(key, defaultValue) }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = typed(defaultValue) { prefs.getBoolean(key, defaultValue) }

    fun decodeString(key: String, defaultValue: String?): String? = typed(defaultValue) { prefs.getString(key, defaultValue) }

    private inline fun <T> typed(defaultValue: T, read: () -> T): T = try {
        read()
    } catch (e: ClassCastException) {
        defaultValue
    }

    fun decodeBytes(key: String, defaultValue: ByteArray?): ByteArray? =
        typed(null) { prefs.getString(key, null) }?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defaultValue

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: ByteArray?): Boolean =
        prefs.edit().putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }).commit()

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context, rootDir: String): String {
            this.context = context.applicationContext
            return rootDir
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int): MMKV = MMKV(mmapID)

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE)
    }
}
