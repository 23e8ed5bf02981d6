/*
 * Puts a FeedAdAdapter into a RecyclerView on a bare Activity and adds one FeedItem that wraps a
 * plain View. It then lays the list out by hand and checks where that view has been attached.
 */
package app.feedad

import ad.core.FeedContent
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An ad row of the feed list shows the ad's own view in its ad container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedAdAdapterTest {
    @Test
    fun adRowShowsTheAdView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = FeedAdAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val adView = View(activity)
        // The item is added after the adapter is attached, so the layout below binds it as the
        // first child.
        adapter.addData(0, FeedItem(FeedContent(adView, null), 1003))
        // Exact 1000x1000 specs plus a layout pass create the row, because nothing else lays the
        // list out here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        // The ad view's direct parent has to be the row's ad_container itself.
        assertSame(list.getChildAt(0).findViewById<View>(R.id.ad_container), adView.parent)
    }
}
