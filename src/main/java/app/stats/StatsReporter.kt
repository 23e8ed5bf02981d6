/*
 * Builds and sends ad event statistics to a network endpoint, keeping daily show counters in
 * Fridge storage. reportEvent checks two config switches, bumps two per-day counters for entry-ad
 * SHOW events, then reads those counters back and sends them with the event fields.
 * reportHashedEvent runs the same switch check and counter read without bumping anything, and adds
 * an encoded hash field. Both build an ordered parameter map, pass it through MapSorter.sort with
 * argument 2, and send the result in a Network request whose errors are only logged.
 */
package app.stats

import util.Base64Util
import logging.Logger
import util.TimeUtils
import errors.ReportError
import app.stats.EventType
import app.config.ConfigManager
import com.bml.common.fridge.Fridge
import app.stats.MapSorter
import app.stats.Network
import app.stats.RequestCallback
import strings.StringDecoder
import java.util.Calendar
import org.json.JSONObject

/**
 * Holds no state of its own; the shared counters live in Fridge under keys built from the two
 * format strings, so every read and write must pass arguments in the same order: day start,
 * channel, then adType for the per-type key.
 */
object StatsReporter {
    // 参数依次为：当天零点时间戳、channel、adType
    @JvmField
    val KEY_DAILY_TYPE_SHOW_FORMAT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 参数依次为：当天零点时间戳、channel
    @JvmField
    val KEY_DAILY_SHOW_FORMAT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 上报广告事件统计
     */
    @JvmStatic
    fun reportEvent(
        eventType: EventType,
        adPlacementId: String,
        adType: Int,
        channel: Int,
        level: String,
        priority: Int,
        scene: String,
        errorCode: Int,
        isEntryAd: Int,
        adPrice: Long
    ) {
        // 1. 开关检查
        if (ConfigManager.getPersonalizedConfig()?.logConfig?.globalSwitch != 1 ||
            ConfigManager.getPersonalizedConfig()?.logConfig?.adConfig?.switchValue != 1
        ) return

        // One timestamp is taken so that the increment keys and the later day-start calculation
        // refer to the same instant.
        val now = System.currentTimeMillis()

        // 2. 计数逻辑：SHOW 事件且 isEntryAd == 1 时累加当天展示次数
        if (eventType == EventType.SHOW && isEntryAd == 1) {
            // Builds the per-day, per-channel, per-adType counter key. A missing key reads as 0,
            // so the first entry-ad SHOW of a day stores 1 and the next stores 2.
            val typeKey = String.format(KEY_DAILY_TYPE_SHOW_FORMAT, TimeUtils.getDayStart(now), channel, adType)
            val typeVal = Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getInt(typeKey, 0) + 1
            Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).putInt(typeKey, typeVal)

            // Applies the same increment to the per-day, per-channel total, which sums all ad
            // types. For example, two SHOWs of adType 1 and one of adType 2 on channel 3 give type
            // counters of 2 and 1 and a channel total of 3.
            val dKey = String.format(KEY_DAILY_SHOW_FORMAT, TimeUtils.getDayStart(now), channel)
            val dVal = Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getInt(dKey, 0) + 1
            Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).putInt(dKey, dVal)
        }

        // 3. 读取当前统计值用于构建请求
        val cal = Calendar.getInstance()
        // Truncates now to local midnight in the default time zone, so 14:30:05.123 becomes
        // 00:00:00.000 of the same day. This value, not TimeUtils.getDayStart, keys the reads
        // below.
        cal.timeInMillis = now
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val dayTimestamp = cal.timeInMillis

        val typeKey = String.format(KEY_DAILY_TYPE_SHOW_FORMAT, dayTimestamp, channel, adType)
        // The counters are read after any increment above, so a counted SHOW includes itself in
        // the report. Other events report the current totals, or 0 if nothing was stored today.
        val typeShow = Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getInt(typeKey, 0)

        val dKey = String.format(KEY_DAILY_SHOW_FORMAT, dayTimestamp, channel)
        val dShow = Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getInt(dKey, 0)

        // LinkedHashMap keeps insertion order, so the fields reach MapSorter.sort in the order
        // they are put here.
        val params = LinkedHashMap<String, Any>()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adPlacementId
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adType
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = typeShow
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dShow
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = channel
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = level
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = priority
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = scene
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = errorCode
        // The event is sent as its type code rather than its enum name.
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = eventType.getTypeCode()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = isEntryAd
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adPrice

        val sorted = MapSorter.sort(params, 2)

        // execute starts the request. Success is ignored and a failure is only logged, so a lost
        // report is not retried here.
        Network(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sorted, object : RequestCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // 成功结果无需处理
            }

            override fun onError(error: ReportError?) {
                // A null error logs the text "null", because Kotlin's toString on a nullable
                // receiver does not throw.
                Logger.log(Logger.TAG, error.toString())
            }
        }).execute()
    }

    /**
     * 上报附带编码数据的统计事件
     */
    @JvmStatic
    fun reportHashedEvent(
        adPlacementId: String,
        adType: Int,
        channel: Int,
        level: String,
        priority: Int,
        scene: String,
        errorCode: Int,
        isCsjAction: Int,
        hashValue: String
    ) {
        // Uses the same gate as reportEvent: if the config, log config or ad config is missing,
        // the comparison with 1 fails, so nothing is read or sent.
        if (ConfigManager.getPersonalizedConfig()?.logConfig?.globalSwitch != 1 ||
            ConfigManager.getPersonalizedConfig()?.logConfig?.adConfig?.switchValue != 1
        ) return

        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance()
        cal.timeInMillis = now
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val dayTimestamp = cal.timeInMillis

        // This method only reads the daily counters and never increments them, so its counts come
        // from reportEvent calls made earlier on the same local day.
        val typeKey = String.format(KEY_DAILY_TYPE_SHOW_FORMAT, dayTimestamp, channel, adType)
        val typeShow = Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getInt(typeKey, 0)

        val dKey = String.format(KEY_DAILY_SHOW_FORMAT, dayTimestamp, channel)
        val dShow = Fridge.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getInt(dKey, 0)

        val params = LinkedHashMap<String, Any>()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adPlacementId
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adType
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = typeShow
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = dShow
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = channel
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = level
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = priority
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = scene
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = errorCode
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = isCsjAction
        // The hash is sent as Base64Util.encode of its UTF-8 bytes rather than as raw text.
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Base64Util.encode(hashValue.toByteArray(Charsets.UTF_8))

        // Logs the raw hashValue next to the encoded field, which is looked up again from params.
        Logger.log(
            Logger.TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hashValue +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                params[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        )
        // Sorts and sends the same way as reportEvent, and errors are again only logged.
        val sorted = MapSorter.sort(params, 2)

        Network(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sorted, object : RequestCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // 成功结果无需处理
            }

            override fun onError(error: ReportError?) {
                Logger.log(Logger.TAG, error.toString())
            }
        }).execute()
    }
}
