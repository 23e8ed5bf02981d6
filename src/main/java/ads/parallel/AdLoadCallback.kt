/*
 * Receives one ad load outcome: failure, or success with the loaded flyweight.
 */
package ads.parallel

import app.ad.flyweight.AdFlyweight

interface AdLoadCallback {
    fun onFailed()
    fun onSuccess(adFlyweight: AdFlyweight)
}
