/*
 * Counts down on a java.util.Timer background thread at a fixed rate and posts every tick, finish
 * or cancel callback to the main thread through a Handler. The state moves among START, PAUSE and
 * FINISH. millisLeft is shared between the timer thread and callers, and it survives pause, so
 * resume continues from it. Set the listener before start if the first tick should be delivered.
 */
package countdown

import strings.StringDecoder

import logging.Logger
import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

/**
 * 倒计时器: 基于 Timer 计时, 回调在主线程执行
 */
class CountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownControl {
    /** 倒计时总时间 */
    private val millisInFuture: Long = millisInFuture
    /** 计时间隔 */
    private val countDownInterval: Long = countDownInterval
    /** 剩余时间 */
    private var millisLeft: Long = millisInFuture
    /** 状态 */
    private var state = CountDownState.FINISH
    /** 计时任务 */
    private var timer: Timer? = null
    /** 主线程Handler */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /** 定时器监听 */
    private var listener: TimerListener? = null

    override fun start() {
        //计时器为空时 才能启动
        if (timer == null && state != CountDownState.START) {
            // A cancelled java.util.Timer cannot be scheduled again, so each start creates a new
            // Timer and TickTask.
            timer = Timer()
            // A zero delay makes the first run happen at once. Fixed-rate scheduling keeps
            // scheduledExecutionTime on a regular grid.
            timer!!.scheduleAtFixedRate(TickTask(), 0, countDownInterval)
            state = CountDownState.START
        }
    }

    fun release() {
        //计时器不为空时 应被终止且回收
        timer?.let {
            stopTimer()
        }
        state = CountDownState.FINISH
        // Posted callbacks read listener when they run, so any that are still pending see null.
        listener = null
    }

    override fun resume() {
        if (state == CountDownState.PAUSE) {
            start()
        }
    }

    override fun reset() {
        timer?.let {
            stopTimer()
        }
        // Puts the full time back without firing onCancel or onFinish.
        millisLeft = millisInFuture
        state = CountDownState.FINISH
    }

    override fun stop() {
        terminate(true)
    }


    override fun pause() {
        //计时器不为空时 应被终止
        timer?.let {
            // Pause works only from START and keeps millisLeft for resume.
            if (state == CountDownState.START) {
                stopTimer()
                state = CountDownState.PAUSE
            }
        }
    }


    /**
     * 停止计时器
     */
    private fun stopTimer() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     * 计时任务
     */
    private inner class TickTask : TimerTask() {
        private var baseTime = -1L
        override fun run() {
            if (baseTime < 0L) {
                // Counts the time already used. For example, with 10000 total and 6000 left,
                // baseTime is T-4000, so the next run at T+1000 gives 5000.
                baseTime = scheduledExecutionTime() - (millisInFuture - millisLeft)
                //首次回调
                val tick = millisLeft
                mainHandler.post {
                    Logger.info(StringDecoder.decode("", "") + tick)
                    listener?.onTick(tick)
                }
                // The first run reports the current remaining time without reducing it.
                return
            }

            // The value can drop below zero. With 10000 total and a 3000 interval, the ticks are
            // 7000, 4000, 1000 and -2000.
            millisLeft = millisInFuture - (scheduledExecutionTime() - baseTime)
            //回调
            val tick = millisLeft
            mainHandler.post {
                Logger.info(StringDecoder.decode("", "") + tick)
                listener?.onTick(tick)
            }
            //计时结束
            if (millisLeft <= 0L) {
                Logger.info(StringDecoder.decode("", ""))
                terminate(false)
                return
            }
        }
    }

    /**
     * 结束计时器
     */
    private fun terminate(cancel: Boolean) {
        // This guard delivers onFinish or onCancel at most once per run. Calling stop after the
        // timer has finished does nothing.
        if (state != CountDownState.FINISH) {
            stopTimer()
            millisLeft = millisInFuture
            state = CountDownState.FINISH
            mainHandler.post {
                if (cancel) {
                    listener?.onCancel()
                } else {
                    listener?.onFinish()
                }
            }
        }
    }

    /**
     * 是否已经结束
     */
    fun isFinished(): Boolean = state == CountDownState.FINISH

    /**
     * 是否已经开始
     */
    fun isStarted(): Boolean = state == CountDownState.START

    /**
     * 设置监听
     */
    fun setListener(onTimerListener: TimerListener?) {
        listener = onTimerListener
    }

}
