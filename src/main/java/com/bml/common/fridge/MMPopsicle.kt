/*
 * Wraps one MMKV instance in typed reads and writes. Each getter returns the caller's default when
 * the key is absent, and each put goes through the MMKV encode overload for its value type, so one
 * store serves all types under plain string keys.
 */
package com.bml.common.fridge

import com.tencent.mmkv.MMKV

/** One store of [Fridge], kept in an MMKV instance. */
class MMPopsicle(private val mmkv: MMKV) {
    fun contains(key: String): Boolean = mmkv.containsKey(key)

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)

    /**
     * The default value defaults to null, so callers that omit it get null for an absent key.
     */
    fun getBytes(key: String, defaultValue: ByteArray? = null): ByteArray? = mmkv.decodeBytes(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * Takes a nullable value and passes it straight on to MMKV's encode.
     */
    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun putBytes(key: String, value: ByteArray?) {
        mmkv.encode(key, value)
    }
}
