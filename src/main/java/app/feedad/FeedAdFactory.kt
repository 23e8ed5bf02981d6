package app.feedad

import ad.core.AdEventListener
import ad.core.AdLoader
import ad.core.AdRenderCallback
import ad.gromore.nativead.GroMoreNativeAdLoader

object FeedAdFactory {

    fun createFeedAd(
        adPositionList: List<Int>,
        onOtherAdRenderCallback: AdRenderCallback,
        onOtherAdEventListener: AdEventListener
    ): AdLoader {
        return GroMoreNativeAdLoader(
            adPositionList,
            onOtherAdRenderCallback, onOtherAdEventListener
        )
    }
}
