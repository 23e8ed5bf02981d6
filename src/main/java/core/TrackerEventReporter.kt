/*
 * Implements the ad event reporter by forwarding each lifecycle callback to
 * EventTracker.reportAdAction with a fixed action for request, load, show and close, and with
 * click or failure chosen by result for other events. Only a load with a details map produces a
 * second report, the ad data, which is the one place adType is passed on; activity visibility
 * produces no report.
 */
package core

import android.app.Activity
import app.report.EReportAdAction
import app.track.EventTracker
import org.json.JSONObject

/** Ships the ad sessions' events through the tracker's ad reports; a load's details map goes out as its ad data. */
object TrackerEventReporter : AdContext.EventReporter {
    /**
     * A request has no result or duration yet, so both are sent as 0, and adType is not part of
     * the action report.
     */
    override fun reportRequest(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int) =
        EventTracker.reportAdAction(EReportAdAction.REQUEST, sessionId, zoneId, platformId, platformAdId, wfPlatformId, wfAdId, price, 0, 0)

    override fun reportLoad(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Long, timeMs: Long, content: Map<*, *>?) {
        // The Long result is narrowed with toInt, so values outside the Int range wrap around.
        EventTracker.reportAdAction(EReportAdAction.LOADED, sessionId, zoneId, platformId, platformAdId, wfPlatformId, wfAdId, price, result.toInt(), timeMs)
        // Runs only when a details map came with the load; JSONObject serialises the map into the
        // single string the data report carries.
        if (content != null) EventTracker.reportAdData(sessionId, zoneId, platformId, platformAdId, wfPlatformId, wfAdId, price, adType, JSONObject(content).toString())
    }

    /**
     * The show result is forwarded with a duration of 0.
     */
    override fun reportShown(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Int) =
        EventTracker.reportAdAction(EReportAdAction.SHOW, sessionId, zoneId, platformId, platformAdId, wfPlatformId, wfAdId, price, result, 0)

    override fun reportClosed(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Int) =
        EventTracker.reportAdAction(EReportAdAction.CLOSE, sessionId, zoneId, platformId, platformAdId, wfPlatformId, wfAdId, price, result, 0)

    /**
     * Result 1 reports a CLICK, and any other value reports FAILED with the same result kept as
     * its code; the activity start and resume times are not sent.
     */
    override fun reportEvent(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Int, timeMs: Long, activityStartTime: Long, activityResumeTime: Long?) =
        EventTracker.reportAdAction(if (result == 1) EReportAdAction.CLICK else EReportAdAction.FAILED, sessionId, zoneId, platformId, platformAdId, wfPlatformId, wfAdId, price, result, timeMs)

    /**
     * Intentionally empty: visibility of an activity is not reported through the tracker.
     */
    override fun reportActivityVisible(zoneId: Int, adType: Int, activity: Activity) {}
}
