// Stand-in for the ad SDK's (com.bytedance.sdk.openadsdk) ad loading and playing: no ad service is asked. A load answers, on the main
// thread, with a plain ad (a blank view of the requested size), or an error when the request names no code id;
// showing plays the callbacks the SDK would, in order (shown, reward verified for reward ads, closed).
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

private val mainHandler = Handler(Looper.getMainLooper())

/** Error code the SDK answers for a request without a code id. */
private const val ERROR_CODE_ID = 40006

internal class PlainAdNative(private val context: Context) : TTAdNative {

    private fun answer(adSlot: AdSlot, onError: (Int, String) -> Unit, onLoad: () -> Unit) {
        mainHandler.post {
            if (adSlot.codeId.isNullOrEmpty()) onError(ERROR_CODE_ID, "code id is empty") else onLoad()
        }
    }

    /** A blank view of the requested size: express sizes are in dp, image sizes in px; 0 fills the parent. */
    private fun blankView(adSlot: AdSlot): View {
        val density = context.resources.displayMetrics.density
        val width = if (adSlot.expressWidth > 0) (adSlot.expressWidth * density).toInt() else adSlot.imageWidth
        val height = if (adSlot.expressHeight > 0) (adSlot.expressHeight * density).toInt() else adSlot.imageHeight
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT,
                if (height > 0) height else ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * The timeout is ignored, so a load here never times out.
     */
    override fun loadSplashAd(adSlot: AdSlot, listener: TTAdNative.SplashAdListener, timeout: Int) =
        answer(adSlot, listener::onError) { listener.onSplashAdLoad(PlainSplashAd(blankView(adSlot))) }

    override fun loadFullScreenVideoAd(adSlot: AdSlot, listener: TTAdNative.FullScreenVideoAdListener) =
        answer(adSlot, listener::onError) {
            val ad = PlainFullScreenVideoAd()
            listener.onFullScreenVideoAdLoad(ad)
            listener.onFullScreenVideoCached()
            listener.onFullScreenVideoCached(ad)
        }

    override fun loadRewardVideoAd(adSlot: AdSlot, listener: TTAdNative.RewardVideoAdListener) =
        answer(adSlot, listener::onError) {
            val ad = PlainRewardVideoAd()
            listener.onRewardVideoAdLoad(ad)
            listener.onRewardVideoCached()
            listener.onRewardVideoCached(ad)
        }

    override fun loadInteractionExpressAd(adSlot: AdSlot, listener: TTAdNative.NativeExpressAdListener) =
        answer(adSlot, listener::onError) { listener.onNativeExpressAdLoad(mutableListOf(PlainExpressAd(blankView(adSlot)))) }

    override fun loadNativeExpressAd(adSlot: AdSlot, listener: TTAdNative.NativeExpressAdListener) =
        answer(adSlot, listener::onError) { listener.onNativeExpressAdLoad(mutableListOf(PlainExpressAd(blankView(adSlot)))) }

    override fun loadBannerExpressAd(adSlot: AdSlot, listener: TTAdNative.NativeExpressAdListener) =
        answer(adSlot, listener::onError) { listener.onNativeExpressAdLoad(mutableListOf(PlainExpressAd(blankView(adSlot)))) }
}

/** Calls [onShown] once the view is attached to a window. */
private fun View.onAttached(onShown: (View) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            onShown(v)
        }

        override fun onViewDetachedFromWindow(v: View) {}
    })
}

internal class PlainSplashAd(view: View) : TTSplashAd {
    private var listener: TTSplashAd.AdInteractionListener? = null
    override val splashView: View? = view
    override val interactionType: Int = 0

    init {
        view.onAttached {
            listener?.onAdShow(it, interactionType)
            mainHandler.postDelayed({ listener?.onAdTimeOver() }, SPLASH_SHOW_MS)
        }
    }

    override fun setSplashInteractionListener(listener: TTSplashAd.AdInteractionListener?) {
        this.listener = listener
    }

    /**
     * Download listeners here and in the other plain ads are dropped, so no download events ever
     * arrive.
     */
    override fun setDownloadListener(listener: TTAppDownloadListener?) {}

    private companion object {
        const val SPLASH_SHOW_MS = 5000L
    }
}

internal class PlainFullScreenVideoAd : TTFullScreenVideoAd {
    private var listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null

    /**
     * Shows nothing and ignores the activity; the SDK plays a video and waits for the user before
     * closing.
     */
    override fun showFullScreenVideoAd(activity: Activity?) {
        mainHandler.post {
            listener?.onAdShow()
            listener?.onVideoComplete()
            listener?.onAdClose()
        }
    }

    override fun setShowDownLoadBar(show: Boolean) {}

    override fun setFullScreenVideoAdInteractionListener(listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener?) {
        this.listener = listener
    }

    override fun setDownloadListener(listener: TTAppDownloadListener?) {}
}

internal class PlainRewardVideoAd : TTRewardVideoAd {
    private var listener: TTRewardVideoAd.RewardAdInteractionListener? = null

    override fun showRewardVideoAd(activity: Activity?) {
        mainHandler.post {
            listener?.onAdShow()
            listener?.onVideoComplete()
            // The reward is always verified, with amount 0, though no video was watched.
            listener?.onRewardVerify(true, 0, "", 0, "")
            listener?.onAdClose()
        }
    }

    override fun setShowDownLoadBar(show: Boolean) {}

    override fun setRewardAdInteractionListener(listener: TTRewardVideoAd.RewardAdInteractionListener?) {
        this.listener = listener
    }

    override fun setDownloadListener(listener: TTAppDownloadListener?) {}
}

internal class PlainExpressAd(view: View) : TTNativeExpressAd {
    private var listener: TTNativeExpressAd.AdInteractionListener? = null
    override val interactionType: Int = 0
    override var expressAdView: View? = view

    init {
        view.onAttached { listener?.onAdShow(it, interactionType) }
    }

    override fun setExpressInteractionListener(listener: TTNativeExpressAd.AdInteractionListener?) {
        this.listener = listener
    }

    override fun setDownloadListener(listener: TTAppDownloadListener?) {}

    /**
     * Success is reported without rendering, never failure; sizes are the layout params in px, -1
     * where a side fills its parent.
     */
    override fun render() {
        mainHandler.post {
            val view = expressAdView
            listener?.onRenderSuccess(view, view?.layoutParams?.width?.toFloat() ?: 0f, view?.layoutParams?.height?.toFloat() ?: 0f)
        }
    }

    /**
     * Shows nothing: dismissal follows shown at once, and the view reported as shown may not be
     * attached.
     */
    override fun showInteractionExpressAd(activity: Activity?) {
        mainHandler.post {
            listener?.onAdShow(expressAdView, interactionType)
            listener?.onAdDismiss()
        }
    }

    /**
     * No dislike dialog is offered; the callback is dropped.
     */
    override fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback?) {}

    override fun destroy() {
        expressAdView = null
    }
}
