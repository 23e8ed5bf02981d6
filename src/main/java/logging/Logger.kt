/*
 * Sends all logging to android.util.Log under a tag, with many alias methods that come down to the
 * same few calls, and shows toasts on the application context. Each Logger-level call builds a new
 * Tagged, using TAG unless a tag is given. Tagged turns a Throwable into its stack trace and
 * anything else, null included, into its toString. Toast placement set by setGravity and the
 * listeners added by addListener are shared state that every later show reads. Each listener hears
 * the text before the toast appears.
 */
package logging

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import app.util.AppContext
import toaststyle.ToastListener

/**
 * The app's one tagged logger over android.util.Log, under every name the code calls it by;
 * it also shows the toasts that ToastUtil asks for.
 */
object Logger {
    const val TAG = "App"

    @JvmStatic
    val shared: Logger
        get() = this

    @JvmStatic
    val logger: Logger
        get() = this

    private val listeners = mutableListOf<ToastListener>()
    /**
     * Placement for every toast; it stays at the bottom with a 0,0 offset until setGravity is
     * called.
     */
    private var gravity = Gravity.BOTTOM
    private var xOffset = 0
    private var yOffset = 0

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun forTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun log(message: Any?) = Tagged(TAG).log(message)

    @JvmStatic
    fun log(tag: String, message: Any?) = Tagged(tag).log(message)

    @JvmStatic
    fun d(message: Any?) = Tagged(TAG).debug(message)

    @JvmStatic
    fun write(message: Any?) = Tagged(TAG).log(message)

    @JvmStatic
    fun debug(message: Any?) = Tagged(TAG).debug(message)

    @JvmStatic
    fun info(message: Any?) = Tagged(TAG).info(message)

    @JvmStatic
    fun error(message: Any?) = Tagged(TAG).error(message)

    @JvmStatic
    fun e(tag: String, message: Any?) = Tagged(tag).error(message)

    @JvmStatic
    fun i(tag: String, message: Any?) = Tagged(tag).info(message)

    @JvmStatic
    fun addListener(listener: ToastListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int, horizontalMargin: Float, verticalMargin: Float) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun show(textRes: Int) {
        // With no application context yet, the call is dropped quietly instead of failing.
        val context = AppContext.appContext ?: return
        show(context.getString(textRes))
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        // Null or empty text shows nothing and reaches no listener.
        if (text.isNullOrEmpty()) return
        val context: Context = AppContext.appContext ?: return
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.setGravity(gravity, xOffset, yOffset)
        // Listeners hear the text before the toast is shown, so they see it even if show itself
        // does nothing visible.
        listeners.forEach { it.onShow(text) }
        toast.show()
    }

    class Tagged(private val tag: String) {
        /**
         * log and send both write at debug level, the same as debug.
         */
        fun log(message: Any?) = debug(message)

        fun send(message: Any?) = debug(message)

        fun debug(message: Any?) {
            Log.d(tag, message.toText())
        }

        fun info(message: Any?) {
            Log.i(tag, message.toText())
        }

        fun warn(message: Any?) {
            Log.w(tag, message.toText())
        }

        fun error(message: Any?) {
            Log.e(tag, message.toText())
        }

        /**
         * An extension on Any? so that null logs as "null", while a Throwable logs with its whole
         * stack trace.
         */
        private fun Any?.toText(): String = if (this is Throwable) Log.getStackTraceString(this) else toString()
    }
}
