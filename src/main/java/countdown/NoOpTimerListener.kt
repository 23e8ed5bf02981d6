/*
 * Implements TimerListener with empty bodies, so all three callbacks do nothing.
 */
package countdown

/**
 * 计时器　监听器空实现
 */
class NoOpTimerListener : TimerListener {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onCancel() {
    }

    override fun onFinish() {
    }
}
