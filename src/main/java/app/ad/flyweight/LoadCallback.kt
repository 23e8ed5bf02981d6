/*
 * Reports whether an ad load succeeded, or failed with an AdError.
 */
package app.ad.flyweight

import errors.AdError

interface LoadCallback {
    fun onLoaded()

    fun onFailed(adError: AdError)
}
