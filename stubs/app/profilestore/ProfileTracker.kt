package app.profilestore

import app.profile.LoginCallback

/* Stand-in for the tracking SDK's profile module: keeps the login callback and the attribution flag. */
class ProfileTracker {
    var loginCallback: LoginCallback? = null
        private set
    var attributionStatus = false
        private set

    fun registerLoginCallback(loginCallback: LoginCallback?) {
        this.loginCallback = loginCallback
    }

    fun setAttributionStatus(atrbStatus: Boolean) {
        attributionStatus = atrbStatus
    }
}

val profileTracker = lazy { ProfileTracker() }
