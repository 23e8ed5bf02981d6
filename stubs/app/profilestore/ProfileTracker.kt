package app.profilestore

import app.profile.LoginCallback

/* Stand-in for the tracking SDK's profile module: nothing is kept. */
class ProfileTracker {
    fun registerLoginCallback(loginCallback: LoginCallback?) {
    }

    fun setAttributionStatus(atrbStatus: Boolean) {
    }
}

val profileTracker = lazy { ProfileTracker() }
