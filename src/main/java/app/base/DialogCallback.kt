/*
 * Receives the host activity, possibly null, when a dialog closes.
 */
package app.base

import android.app.Activity

interface DialogCallback {
    fun onDismiss(activity: Activity?)
}
