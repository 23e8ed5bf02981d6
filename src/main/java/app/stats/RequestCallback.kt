/*
 * Receives the outcome of a request: its result or an error.
 */
package app.stats

import errors.ReportError

interface RequestCallback<T> {
    fun onSuccess(result: T?)

    fun onError(error: ReportError?)
}
