package countdown

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.b.w.mobile.ui.core.time.timer.AndroidScope
import com.b.w.mobile.ui.core.time.timer.Interval
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers


/**
 * Android环境下的定时任务协程作用域
 */


/**
 * 创建定时任务协程作用域
 * @param dispatcher 用于[block]的协程调度器
 */
fun launchScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(
    coroutineContext = dispatcher
).launch(block)

/**
 * 创建宿主Activity生命周期内有效定时倒计时
 * @param end 结束值
 * @param period 定时任务间隔
 * @param block 定时任务回调
 */
fun Fragment.countDownFragment(
    end: Long,
    period: Long,
    block: (Interval, Long) -> Unit,
) = requireActivity().countDownActivity(
    end = end,
    period = period,
    block = block
)

/**
 * 创建Activity生命周期内有效定时倒计时
 * @param end 结束值
 * @param period 定时任务间隔
 * @param block 定时任务回调
 */
fun FragmentActivity.countDownActivity(
    end: Long,
    period: Long,
    block: (Interval, Long) -> Unit,
) {
    Interval(end, period, TimeUnit.SECONDS).life(this).subscribe { it, _ ->
        block(it, it.count)
    }.finish { it, _ ->
        block(it, it.count)
    }.start()
}


/**
 * 定时任务
 * @param period 定时任务间隔
 * @param block 定时任务时间回调
 */
fun Context.tickEvery(
    period: Long,
    block: (count: Long) -> Unit
): Interval {
    return Interval(period, TimeUnit.SECONDS).subscribe { it, _ ->
        block(it.count)
    }.start()
}


/**
 * 定时任务
 * @param period 定时任务间隔
 * @param block 定时任务时间回调
 */
fun Fragment.tickFragment(
    period: Long,
    block: (count: Long) -> Unit
) = requireActivity().tickEvery(
    period = period,
    block = block
)


/**
 * 创建Fragment生命周期内有效定时倒计时
 * @param end 计数值
 * @param period 定时任务间隔
 * @param block 定时任务时间回调
 */
fun Fragment.countDownFragmentLife(
    end: Long,
    period: Long = 1L,
    block: (interval: Interval, count: Long) -> Unit,
) = Interval(
    0L,
    period,
    TimeUnit.SECONDS,
    end
).life(this).subscribe { it, _ ->
    block(it, it.count)
}.finish { it, _ ->
    block(it, it.count)
}.start()

/**
 * 创建Activity生命周期内有效定时倒计时
 * @param end 计数值
 * @param period 定时任务间隔
 * @param block 定时任务时间回调
 */
fun FragmentActivity.countDownActivityLife(
    end: Long,
    period: Long = 1L,
    block: (interval: Interval, count: Long) -> Unit,
) {
    Interval(
        0L,
        period,
        TimeUnit.SECONDS,
        end
    ).life(this).subscribe { it, _ ->
        block(it, it.count)
    }.finish { it, _ ->
        block(it, it.count)
    }.start()
}

/**
 * 创建宿主Activity生命周期内有效定时倒计时
 * @param end 结束值
 * @param block 定时任务时间回调
 */
fun Fragment.onFinishFragment(
    end: Long,
    block: () -> Unit
) = requireActivity().onFinishActivity(
    end = end,
    block = block
)

/**
 * 创建Activity生命周期内有效定时倒计时
 * @param end 结束值
 * @param block 定时任务回调
 */
fun FragmentActivity.onFinishActivity(
    end: Long,
    block: () -> Unit
) {
    Interval(end, 1, TimeUnit.SECONDS).life(this).finish { _, _ ->
        block()
    }.start()
}
