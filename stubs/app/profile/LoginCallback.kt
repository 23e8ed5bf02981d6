package app.profile

/* Part of the stand-in for the tracking SDK: told when the user's login changes. */
interface LoginCallback {
    fun onLogin(openId: String)
}
