package app.reporting

import app.report.EReportAdAction
import logging.Logger

/* Stand-in for the tracking SDK's ad reporter (its server is not in the tree): each report is written to the log. */
class AdReporter {
    fun reportPrice(slotId: Int, platformId: Int, platformAdId: String, price: Int) {
        Logger.withTag(Logger.TAG).info("price $slotId $platformId $platformAdId $price")
    }

    fun reportAdAction(
        actionType: EReportAdAction, uuid: String, slotId: Int, platformId: Int, platformAdId: String,
        waterfallId: Int, waterfallAdId: String, price: Int, result: Int, timeLength: Long
    ) {
        Logger.withTag(Logger.TAG).info("$actionType $uuid $slotId $platformId $platformAdId $waterfallId $waterfallAdId $price $result $timeLength")
    }

    fun reportAdData(
        uuid: String, slotId: Int, platformId: Int, platformAdId: String, waterfallId: Int,
        waterfallAdId: String, price: Int, modelId: Int, content: String
    ) {
        Logger.withTag(Logger.TAG).info("data $uuid $slotId $platformId $platformAdId $waterfallId $waterfallAdId $price $modelId $content")
    }
}

val reporter = lazy { AdReporter() }
