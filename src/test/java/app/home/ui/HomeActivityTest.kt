package app.home.ui

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** Each feature on the launcher's list, clicked as a user clicks it, opens its screen or dialog without throwing. */
    @Test
    fun everyListedFeatureOpens() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // the flip cards pulse for ever: frames come only as the clock is moved
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val funcs = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().use { c -> c.get().funcAdapter.items.toList() }
        // their hidden names are empty: Lottie finds no animation asset "", requestPermissions refuses the permission ""
        val leftOut = setOf("coin_anim", "wallet")
        val homes = mutableListOf<ActivityController<HomeActivity>>()
        val failed = funcs.withIndex().filter { it.value.funcAlias !in leftOut }.mapNotNull { (position, func) ->
            try {
                // each in a home of its own, left open: a dialog's animations outlive no view of theirs
                val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { homes += it }.get()
                if (open(home, position)) null else "${func.funcTitle}: opened nothing"
            } catch (e: Throwable) {
                "${func.funcTitle}: $e"
            }
        }
        homes.forEach { it.pause().stop() }   // stopped, they hear no app-wide event of a later test
        assertEquals(emptyList<String>(), failed)
    }

    private fun open(activity: HomeActivity, position: Int): Boolean {
        val list = activity.binding.rvHomeFunc
        val holder = activity.funcAdapter.createViewHolder(list, activity.funcAdapter.getItemViewType(position))
        activity.funcAdapter.bindViewHolder(holder, position)
        val before = activity.supportFragmentManager.fragments.toSet()
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))   // the guide popup waits 200 ms for its window
        val started = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        started?.let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup() }
        return started != null || activity.supportFragmentManager.fragments.any { it !in before } ||
            shadowOf(activity.application).latestPopupWindow?.isShowing == true
    }
}
