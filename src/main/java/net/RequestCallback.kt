/*
 * Told once per NetClient request: the RequestError or the parsed answer.
 */
package net

import errors.RequestError

interface RequestCallback<T> {
    fun onError(error: RequestError?)

    fun onSuccess(response: T)
}
