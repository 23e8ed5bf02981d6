package countdown

/**
 * 计时器功能集合
 */
interface CountDownControl {
    /** 启动计时器 */
    fun start()

    /** 重置计时状态 */
    fun reset()

    /** 恢复暂停的计时器 */
    fun resume()

    /** 主动终止计时器 */
    fun stop()

    /** 暂停计时器 */
    fun pause()
}
