/*
 * Collects results from several ads requested in parallel and reports one outcome to the wrapped
 * callback. A result that is a FlyweightAdSession counts as a success. The first success is
 * forwarded, and later ones are only logged. Any other result counts as a failure, and a NoAdError
 * result is forwarded once the failures reach listSize. With listSize 3, three failures report no
 * ad, while two failures and one success report the success.
 */
package ads.parallel

import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdFlyweightCallback
import app.ad.flyweight.AdResult
import app.ad.flyweight.FlyweightAdSession
import strings.StringDecoder
import errors.NoAdError
import logging.Logger

/**
 * 并行多素材竞广回调处理器
 *
 * 只转发第一个加载成功的广告；全部 [listSize] 个都失败时回调失败结果。
 */
class ParallelAdCallback(
    private val parallelAdFlyweightCallback: AdFlyweightCallback,
    private val listSize: Int
) : AdFlyweightCallback {

    private var failedCount = 0
    private var forwarded = false

    override fun onResult(adFlyweight: AdFlyweight) {
        if (adFlyweight is FlyweightAdSession) {
            if (!forwarded) {
                Logger.forTag(StringDecoder.decode("", ""))
                    .log("${StringDecoder.decode("", "")}$failedCount.")
                parallelAdFlyweightCallback.onResult(adFlyweight)
                forwarded = true
            } else {
                Logger.forTag(StringDecoder.decode("", ""))
                    .log(StringDecoder.decode("", ""))
            }
        } else {
            failedCount++
            Logger.forTag(StringDecoder.decode("", ""))
                .log("${StringDecoder.decode("", "")}$failedCount,")
            // Equality rather than >= means the no-ad result is sent only once, even if more
            // failures arrive.
            if (failedCount == listSize) {
                Logger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
                parallelAdFlyweightCallback.onResult(AdResult(NoAdError()))
            }
        }
    }
}
