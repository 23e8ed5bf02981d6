/*
 * Builds the feed's ad loader, always a GroMoreNativeAdLoader for the given positions, handing
 * both callbacks through so callers see only AdLoader.
 */
package app.feedad

import nativead.AdEventListener
import nativead.AdLoader
import nativead.AdRenderCallback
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
