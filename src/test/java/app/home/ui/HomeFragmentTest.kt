package app.home.ui

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.reward.dialog.CashOutDialog
import app.reward.dialog.CoinRewardDialog
import app.reward.task.TaskRewardHandler
import app.sign.SignInRecorder
import app.signin.dialog.SignInDialog
import com.b.w.mob.ui.home.databinding.FragmentHomeBinding
import com.b.w.mobile.ui.core.novice.NoviceRewardV2Dialog
import com.bml.common.fridge.Fridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /** The dialogs the home opens at its start, by class (some close again once their ad has played). */
    private fun startUpDialogs(): Set<Class<*>> {
        val opened = mutableSetOf<Class<*>>()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f.parentFragment is HomeFragment) opened += f.javaClass
            }
        }, true)
        controller.start().resume().visible().use { shadowOf(Looper.getMainLooper()).idle() }
        return opened
    }

    @Test
    fun startUpDialogFollowsTheNoviceTaskAndTodaysSignIn() {
        StandIn.start()
        // a new user: the novice task's cash-out and the novice reward
        assertEquals(setOf(CashOutDialog::class.java, NoviceRewardV2Dialog::class.java), startUpDialogs())

        // the novice task done, not signed in today: a coin reward and the sign-in
        Fridge.get().putBoolean(TaskRewardHandler().prefKey, false)
        assertEquals(setOf(CoinRewardDialog::class.java, SignInDialog::class.java), startUpDialogs())

        // signed in today, the red packet not due today: the coin reward alone
        // (the coin reward's task wrote other values under the same hidden key: the flag is set again)
        Fridge.get().putBoolean(TaskRewardHandler().prefKey, false)
        SignInRecorder.instance.recordSignIn()
        assertEquals(setOf(CoinRewardDialog::class.java), startUpDialogs())
    }

    /** A reward page whose focus listener writes down what it is told. */
    class FocusPage : BaseRewardFragment<FragmentHomeBinding>() {
        val told = mutableListOf<String>()

        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentHomeBinding.inflate(inflater, container, false)

        override fun getFocusListener() = object : WindowFocusListener {
            override fun onFocusGained() { told += "gained" }
            override fun onFocusLost() { told += "lost" }
        }
    }

    @Test
    fun theFocusIsGainedAgainWhenThePageResumes() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // the start-up dialogs animate for ever: frames only as the clock moves
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val page = FocusPage()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // the start-up dialogs show
            controller.windowFocusChanged(true)
            StandIn.waitFor { page.told.isNotEmpty() }   // polled each second of real time (the delay runs off the looper)
            assertEquals(listOf("gained"), page.told)

            controller.pause().resume()   // the window keeps its focus
            StandIn.waitFor { page.told.size > 2 }
            assertEquals(listOf("gained", "lost", "gained"), page.told)
        }
    }
}
