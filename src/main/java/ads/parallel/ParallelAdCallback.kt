package ads.parallel

import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdFlyweightCallback
import app.ad.flyweight.AdResult
import app.ad.flyweight.FlyweightAdSession
import strings.StringDecoder
import errors.NoAdError
import logging.Logger as Tracker

/**
 * 并行多素材竞广回调处理器
 *
 * 只转发第一个加载成功的广告；全部 [listSize] 个都失败时回调失败结果。
 */
class ParallelAdCallback(
    private val parallelAdFlyweightCallback: AdFlyweightCallback,
    private val listSize: Int
) : AdFlyweightCallback {

    private var loadedCount = 0
    private var forwarded = false

    override fun onResult(adFlyweight: AdFlyweight) {
        if (adFlyweight is FlyweightAdSession) {
            if (!forwarded) {
                Tracker.forTag(StringDecoder.decode("", ""))
                    .log("${StringDecoder.decode("", "")}$loadedCount.")
                parallelAdFlyweightCallback.onResult(adFlyweight)
                forwarded = true
            } else {
                Tracker.forTag(StringDecoder.decode("", ""))
                    .log(StringDecoder.decode("", ""))
            }
        } else {
            loadedCount++
            Tracker.forTag(StringDecoder.decode("", ""))
                .log("${StringDecoder.decode("", "")}$loadedCount,")
            if (loadedCount == listSize) {
                Tracker.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
                parallelAdFlyweightCallback.onResult(AdResult(NoAdError()))
            }
        }
    }
}
