package errors

import app.util.ToastUtil
import strings.StringDecoder

/** Shows an error's message (a hidden string) as a toast. */
object ErrorReporter {
    @JvmStatic
    fun report(data: String, key: String, toast: ToastUtil) {
        toast.showToast(StringDecoder.decode(data, key))
    }

    @JvmStatic
    fun showToast(data: String, key: String, toast: ToastUtil) = report(data, key, toast)
}
