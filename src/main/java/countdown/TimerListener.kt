/*
 * Receives the remaining milliseconds on each tick, then either a cancellation or a finish.
 */
package countdown

/**
 * 计时器　监听器定义
 */
interface TimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onCancel()
    fun onFinish()
}
