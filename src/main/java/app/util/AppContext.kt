/*
 * Holds one process-wide Context set through setAppContext; getAppContext throws if called before
 * it is set.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContext {
    @JvmField
    var appContext: Context? = null

    fun getAppContext(): Context {
        return appContext!!
    }

    fun setAppContext(context: Context) {
        appContext = context
    }
}
