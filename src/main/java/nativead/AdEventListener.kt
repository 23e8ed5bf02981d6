package nativead

/** Hears a native ad's impression and clicks. */
interface AdEventListener {
    fun onShow(ad: AdWrapper)
    fun onClick(ad: AdWrapper)
}
