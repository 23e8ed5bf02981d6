package app.stats

import errors.AdError2

interface RequestCallback<T> {
    fun onSuccess(result: T?)

    fun onError(error: AdError2?)
}
