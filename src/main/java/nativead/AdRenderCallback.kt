package nativead

/** Hands over a rendered native ad for its list position. */
interface AdRenderCallback {
    fun onRenderSuccess(position: Int, ad: AdWrapper)
}
