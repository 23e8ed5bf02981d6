package app.event

import android.content.Context
import app.track.TrackConfig
import logging.Logger

/* Stand-in for the tracking SDK's event module (the SDK and its server are not in the tree):
 * each event, with the configured parameters, is written to the log. */
class EventRecorder {
    private var trackConfig: TrackConfig? = null

    fun init(context: Context, trackConfig: TrackConfig?) {
        this.trackConfig = trackConfig
    }

    fun track(action: String, type: String, customParams: Map<String, Any?>?) {
        val params = HashMap<String, Any?>()
        trackConfig?.params?.let { params.putAll(it) }
        trackConfig?.extraParams?.let { params.putAll(it) }
        customParams?.let { params.putAll(it) }
        Logger.withTag(Logger.TAG).info("$action $type $params")
    }
}

val eventTracker = lazy { EventRecorder() }
