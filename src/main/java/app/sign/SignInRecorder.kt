package app.sign

import app.util.startOfDay
import com.bml.common.fridge.Fridge
import servertime.ServerTimeSync

/** Records today's sign-in once its reward ad is shown. */
class SignInRecorder private constructor() {

    fun recordSignIn() {
        Fridge.get().putLong(SignConfig.SIGN_DAY_KEY, startOfDay(ServerTimeSync.getServerTime()))
    }

    companion object {
        @JvmStatic
        val instance = SignInRecorder()
    }
}
