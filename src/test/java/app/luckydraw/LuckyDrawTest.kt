/*
 * Tests LuckyDrawViewModel and LuckyDrawAdapter without any activity. draw() starts a draw for an
 * amount, runs the looper for five seconds and returns the cell the wheel stopped on. A second
 * test binds two cells to check which background drawable each one gets.
 */
package app.luckydraw

import android.os.Looper
import android.widget.FrameLayout
import app.ui.loading.LoadingCallback
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun draw(cash: Int): Int {
        val viewModel = LuckyDrawViewModel(app)
        var finished = false
        viewModel.startLuckyDraw(cash, object : LoadingCallback {
            override fun onFinished() { finished = true }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The test fails unless onFinished was called within the five seconds of looper time.
        assertTrue(finished)
        return viewModel.selectedIndex.value
    }

    @Test
    fun wheelStopsOnTheRequestedAmount() {
        assertEquals(1, draw(100))
        // 5 yuan is not on the wheel: the nearest amount's cell (3 yuan), not the cell before the wheel's end
        assertEquals(6, draw(500))
    }

    @Test
    fun theSecondZeroCellIsHighlighted() {
        val viewModel = LuckyDrawViewModel(app)
        val adapter = LuckyDrawAdapter(app)
        adapter.appendItems(viewModel.cashItems.value)
        // Selecting index 8 should give only cell 8 the selected background, while cell 2 keeps
        // the normal one.
        adapter.setSelectedIndex(8)
        val parent = FrameLayout(app)
        val cell8 = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 8) }
        val cell2 = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 2) }
        // createdFromResId tells which drawable resource the cell's background was loaded from.
        assertEquals(R.drawable.bg_lucky_draw_item_selected, shadowOf(cell8.binding.ivLuckyDrawItemBg.drawable).createdFromResId)
        assertEquals(R.drawable.bg_lucky_draw_item_normal, shadowOf(cell2.binding.ivLuckyDrawItemBg.drawable).createdFromResId)
    }
}
