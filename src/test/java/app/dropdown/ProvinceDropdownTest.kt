/*
 * Exercises DropdownView with ProvinceAdapter on a bare Activity. Running under the plain
 * Application class keeps the app's own Application out of the run. One test taps the view, clicks
 * the second row of the popup list and expects the text, the selection and the popup state to
 * follow. The other test calls updateItem directly, without any tap.
 */
package app.dropdown

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.spinner.ProvinceAdapter
import com.b.w.mob.ui.chargestation.CityData
import com.b.w.mob.ui.chargestation.ProvinceData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProvinceDropdownTest {
    private val provinces = listOf(
        ProvinceData("Anhui", listOf(CityData("Hefei"))),
        ProvinceData("Fujian", listOf(CityData("Fuzhou"), CityData("Xiamen")))
    )

    @Test
    fun tapOpensTheListAndARowSelectsItsProvince() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dropdown = DropdownView<ProvinceData>(activity)
        val adapter = ProvinceAdapter(activity)
        dropdown.setAdapter(adapter)
        adapter.addItems(provinces, true)
        // The listener turns the tapped province into its name and its position in adapter.items,
        // which are the two values selectItem takes.
        adapter.setItemClickListener { dropdown.selectItem(it.provinceName, adapter.items.indexOf(it)) }
        // Being clickable lets the DOWN/UP pair below count as a click that opens the popup.
        dropdown.isClickable = true
        activity.setContentView(dropdown)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dropdown.getSelectedItem())

        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same instant and point make a tap.
        dropdown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dropdown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The popup is found through the application shadow as the last PopupWindow shown.
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)

        val list = popup.contentView as RecyclerView
        // Exact 480x800 specs give the list a size, so row 1 is bound and has a holder that can be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Row 1 is Fujian. After the looper idles, the text, the selected item and the closed
        // popup all have to match it.
        assertEquals("Fujian", dropdown.text.toString())
        assertEquals(provinces[1], dropdown.getSelectedItem())
        assertFalse(popup.isShowing)
    }

    @Test
    fun updateItemSelectsTheProvinceItShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dropdown = DropdownView<ProvinceData>(activity)
        val adapter = ProvinceAdapter(activity)
        dropdown.setAdapter(adapter)
        adapter.addItems(provinces, true)

        // Position 1 and its name together select provinces[1] and set the text.
        dropdown.updateItem(1, "Fujian")

        assertEquals("Fujian", dropdown.text.toString())
        assertEquals(provinces[1], dropdown.getSelectedItem())
    }
}
