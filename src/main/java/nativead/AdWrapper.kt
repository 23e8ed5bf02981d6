package nativead

import android.view.View

/** One loaded native ad: its view, its description and the SDK's own ad. */
interface AdWrapper {
    fun getView(): View?
    fun getAdInfo(): NativeAdInfo
    fun getSource(): Any
}
