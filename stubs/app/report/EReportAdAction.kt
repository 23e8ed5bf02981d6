package app.report

/* Part of the stand-in for the tracking SDK: the ad actions it reports. */
enum class EReportAdAction {
    REQUEST, LOADED, SHOW, CLICK, CLOSE, FAILED
}
