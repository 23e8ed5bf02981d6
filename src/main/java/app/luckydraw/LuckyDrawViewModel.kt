/*
 * Holds a nine-cell prize grid and spins a highlight around its eight outer cells to a chosen
 * stop. startLuckyDraw maps the won amount to a cell, then animates four full laps plus the offset
 * to that cell. Each step publishes its cell through selectedIndex, and the callback runs when the
 * animation ends. Cell 4 is absent from wheelSlots, so it is never highlighted.
 */
package app.luckydraw

import android.animation.ValueAnimator
import android.app.Application
import android.view.animation.AccelerateDecelerateInterpolator
import app.ui.loading.LoadingCallback
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs

class LuckyDrawViewModel(application: Application) : BaseViewModel(application) {
    val cashItems = MutableStateFlow<List<CashItem>>(ArrayList<CashItem>())
    // 当前转动到的位置
    val selectedIndex = MutableStateFlow(-1)

    // 实际转盘顺序映射
    val wheelSlots = listOf(0, 1, 2, 5, 8, 7, 6, 3)

    init {
        val initCashItems = arrayListOf(
            CashItem(2000, true),
            CashItem(100, true),
            CashItem(0, true),
            CashItem(30, true),
            CashItem(0, false),
            CashItem(200, true),
            CashItem(300, true),
            CashItem(1000, true),
            CashItem(0, true)
        )
        cashItems.value = initCashItems
    }

    fun handleEndCash(endCashNum: Int) {

    }

    fun startLuckyDraw(
        endCashNum: Int,
        luckyDrawCallback: LoadingCallback
    ) {
        // Cells 2 and 8 both hold 0 and both lie on the wheel.
        val endIndex = if (endCashNum == 0) {
            // 未中奖时随机停在转盘上金额为 0 的格子
            listOf(2, 8).random()
        } else {
            // Nearest enabled nonzero amount wins. For example, 250 is 50 from both 200 and 300,
            // and minBy keeps the first, index 5.
            cashItems.value.withIndex().filter { it.value.enable && it.value.cashNum > 0 }.minBy { abs(it.value.cashNum - endCashNum) }.index
        }
        // 目标位置在 wheelSlots 中的索引
        val targetPosition = wheelSlots.indexOf(endIndex)

        // 动画 0 -> 转4圈 8*4=32步 +目标位置
        val animator = ValueAnimator.ofInt(wheelSlots.size * 4 + targetPosition).apply {
            addUpdateListener {
                val step = it.animatedValue as Int
                // If the target is cell 5, it sits at position 3, so the last step is 35, and 35 %
                // 8 = 3 gives wheelSlots[3] = 5.
                selectedIndex.value = wheelSlots[step % wheelSlots.size]
            }
            interpolator = AccelerateDecelerateInterpolator()
            // Fixed at four seconds whatever the distance.
            duration = 4000
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    luckyDrawCallback.onFinished()
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                override fun onAnimationStart(animation: android.animation.Animator) {}
            })
            start()
        }
    }

}
