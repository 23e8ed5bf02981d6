/*
 * IdService.requestId answers through this: onSuccess with a non-empty id, or onFailure when none
 * is found.
 */
package identity

interface IdCallback {
    fun onSuccess(id: String)

    fun onFailure(e: Exception)
}
