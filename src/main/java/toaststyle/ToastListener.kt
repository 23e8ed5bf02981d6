package toaststyle

import logging.Logger

/** Listens to the toasts the app shows: writes each one to the log. */
open class ToastListener {
    open fun onShow(text: CharSequence) {
        Logger.withTag(Logger.TAG).info(text)
    }
}
