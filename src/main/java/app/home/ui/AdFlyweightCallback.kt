package app.home.ui

/** Told when the home's window gains or loses the focus. */
interface AdFlyweightCallback {
    fun onFocusGained()

    fun onFocusLost()
}
