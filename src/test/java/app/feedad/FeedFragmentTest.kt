/*
 * Starts HomeActivity and calls onFuncClick("feed"). Once the looper is idle, it expects exactly
 * one FeedFragment whose rv_feed list uses that fragment's own adapter.
 */
package app.feedad

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.HomeActivity
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's feed entry opens the feed screen with its ad list. */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    @Test
    fun launcherOpensTheFeed() {
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            controller.get().onFuncClick("feed")
            // Idling runs the work posted by the click before the fragments are read.
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails if the click added no FeedFragment or more than one.
            val feed = controller.get().supportFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
            assertSame(feed.adapter, feed.view!!.findViewById<RecyclerView>(R.id.rv_feed).adapter)
        }
    }
}
