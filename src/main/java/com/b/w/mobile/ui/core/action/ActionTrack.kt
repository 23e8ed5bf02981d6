/*
 * Forwards each call to EventTracker.track with the given name first and a fixed event type
 * second; one trackClick overload also passes a parameter map.
 */
package com.b.w.mobile.ui.core.action

import app.track.EventTracker

/** Page, click and ad tracking through the event tracker. */
object ActionTrack {
    @JvmStatic
    fun trackPageCreate(page: String) = EventTracker.track(page, "page_create")

    @JvmStatic
    fun trackPageShow(page: String) = EventTracker.track(page, "page_show")

    @JvmStatic
    fun trackPageHide(page: String) = EventTracker.track(page, "page_hide")

    @JvmStatic
    fun trackProcess(action: String) = EventTracker.track(action, "process")

    @JvmStatic
    fun trackClick(action: String) = EventTracker.track(action, "click")

    /**
     * The map is passed on unchanged, and its values may be null.
     */
    @JvmStatic
    fun trackClick(action: String, params: Map<String, Any?>) = EventTracker.track(action, "click", params)

    @JvmStatic
    fun trackAdClick(action: String) = EventTracker.track(action, "ad_click")

    @JvmStatic
    fun trackAdShow(action: String) = EventTracker.track(action, "ad_show")

    @JvmStatic
    fun trackAdTrigger(action: String) = EventTracker.track(action, "ad_trigger")
}
