package nativead

/** Loads the native ads of a list. */
interface AdLoader {
    fun loadAd()
    fun destroy()
}
