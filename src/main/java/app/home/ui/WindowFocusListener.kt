package app.home.ui

/** Told when the home's window gains or loses the focus. */
interface WindowFocusListener {
    fun onFocusGained()

    fun onFocusLost()
}
