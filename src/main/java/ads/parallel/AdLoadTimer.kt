/*
 * Adds a timeout to an ad load: construction posts a delayed main-looper message, and its arrival
 * calls onTimeout unless cancelTimeout ran first. Both callbacks cancel that message, then forward
 * to onAdReady or onTimeout only if the timeout has not already fired, so a result arriving after
 * the timeout is dropped.
 */
package ads.parallel

import app.ad.flyweight.AdFlyweight

import strings.StringDecoder

import logging.Logger

import android.os.Handler
import android.os.Looper
import android.os.Message

abstract class AdLoadTimer @JvmOverloads constructor(timeoutMillis: Long = 7000) :
    AdLoadCallback {
    private var timedOut = false
    private var canceled = false

    private val handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (!canceled) {
                    Logger.log(StringDecoder.decode("", ""))
                    onTimeout()
                }
                // Set even when canceled, so any later result is ignored.
                timedOut = true
            }
        }

    init {
        //会发送到mainLooper
        handler.sendEmptyMessageDelayed(1, timeoutMillis)
    }

    fun cancelTimeout() {
        canceled = true
        handler.removeMessages(1)
    }

    abstract fun onAdReady(adFlyweight: AdFlyweight)
    abstract fun onTimeout()

    override fun onFailed() {
        Logger.log(StringDecoder.decode("", ""))
        cancelTimeout()
        if (!timedOut) {
            onTimeout()
        }
    }

    override fun onSuccess(adFlyweight: AdFlyweight) {
        Logger.log(StringDecoder.decode("", "") + adFlyweight)
        cancelTimeout()
        if (!timedOut) {
            onAdReady(adFlyweight)
        }
    }
}
