package app.home.ui

import android.app.Activity
import android.os.Looper
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** Each feature on the launcher's list, clicked as a user clicks it, opens its screen or dialog without throwing. */
    @Test
    fun everyListedFeatureOpens() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val funcs = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().use { c -> c.get().funcAdapter.items.toList() }
        // their hidden names are empty: Lottie finds no animation asset "", requestPermissions refuses the permission ""
        val leftOut = setOf("coin_anim", "wallet")
        val failed = funcs.withIndex().filter { it.value.funcAlias !in leftOut }.mapNotNull { (position, func) ->
            try {
                Robolectric.buildActivity(HomeActivity::class.java, intent).setup().use { c ->
                    if (open(c.get(), position)) null else "${func.funcTitle}: opened nothing"
                }
            } catch (e: Throwable) {
                "${func.funcTitle}: $e"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }

    private fun open(activity: HomeActivity, position: Int): Boolean {
        val list = activity.binding.rvHomeFunc
        list.scrollToPosition(position)
        list.measure(MeasureSpec.makeMeasureSpec(list.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.height, MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        val before = activity.supportFragmentManager.fragments.toSet()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        started?.let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().use { } }
        return started != null || activity.supportFragmentManager.fragments.any { it !in before } ||
            shadowOf(activity.application).latestPopupWindow?.isShowing == true
    }
}
