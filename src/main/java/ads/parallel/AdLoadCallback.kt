package ads.parallel

import flyweight.AdFlyweight

interface AdLoadCallback {
    fun onFailed()
    fun onSuccess(adFlyweight: AdFlyweight)
}
