/*
 * Declares one completion callback, onFinished, for implementers to receive.
 */
package app.ui.loading

interface LoadingCallback {
    fun onFinished()
}
