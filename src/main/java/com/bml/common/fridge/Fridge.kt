package com.bml.common.fridge

import com.tencent.mmkv.MMKV

/** The app's key-value stores: a default one, and named ones registered with [stuff] (or opened on first use). */
object Fridge {
    private val stores = HashMap<String, MMPopsicle>()
    private val default by lazy { MMPopsicle(MMKV.defaultMMKV()) }

    @JvmStatic
    fun get(): MMPopsicle = default

    @JvmStatic
    fun get(name: String): MMPopsicle = synchronized(stores) {
        stores.getOrPut(name) { MMPopsicle(MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)) }
    }

    @JvmStatic
    fun stuff(name: String, popsicle: MMPopsicle) {
        synchronized(stores) { stores[name] = popsicle }
    }
}
