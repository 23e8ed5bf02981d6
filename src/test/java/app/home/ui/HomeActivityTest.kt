package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.util.AppContext
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun launcherShowsTheFeatureList() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            assertSame(app, AppContext.appContext)
            val list = activity.findViewById<RecyclerView>(activity.binding.rvHomeFunc.id)
            assertNotNull(list.adapter as? HomeFuncAdapter)
        }
    }
}
