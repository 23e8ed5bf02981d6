package app.sign

import app.util.startOfDay
import com.bml.common.fridge.Fridge
import servertime.ServerTimeSync

/** Whether today's sign-in is done: the day SignInRecorder last recorded is today. */
object SignConfig {
    const val SIGN_DAY_KEY = "sign_in_day"

    fun isSignedToday(): Boolean =
        Fridge.get().getLong(SIGN_DAY_KEY, 0L) == startOfDay(ServerTimeSync.getServerTime())
}
