/*
 * Caches one ad flyweight or error result per slot and pixel size and hands it to callers through
 * an AdFlyweightCallback. requestAd first evicts an expired or finished entry, then either reuses
 * the cached entry according to its state or calls loadAndStore. loadAndStore gets a flyweight
 * from the platform's loader through obtainAd, starts its request and stores it. A coroutine
 * started in init sweeps the same shared map every 30 seconds with the same eviction rule, and the
 * single instance comes from getInstance.
 */
package app.ad.flyweight

import strings.StringDecoder

import core.AdContext
import errors.AdError
import errors.AdNotLoadedError
import errors.AdTimeoutError
import errors.NoAdError
import logging.Logger
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AdCache {
    /**
     * Values are sessions, other flyweights or AdResult wrappers carrying an error, so a hit is
     * not always a usable ad.
     */
    private var adCache = ConcurrentHashMap<String,AdFlyweight?>()

    // Returns true when the entry should be dropped from the cache; expired entries and sessions in state 5 are destroyed first.
    private fun evictIfExpired(
        flyweight: AdFlyweight?
    ):Boolean{
        // Sessions in states 3 to 6 are evicted whatever their age.
        val isShownOrOver = flyweight is FlyweightAdSession && flyweight.state in arrayOf(3, 4, 5, 6)

        // An entry is kept only when it is non-null, younger than CACHE_MAX_AGE_MS and not in
        // states 3 to 6; for example, a state-2 session created 600,000 ms ago returns false. A
        // null entry falls through and returns true.
        if ((flyweight != null && SystemClock.elapsedRealtime() - flyweight.createdAt < CACHE_MAX_AGE_MS) && !isShownOrOver) {
            return false
            }

        // Only age-expired entries and state-5 sessions are destroyed here; sessions in states 3,
        // 4 and 6 that are still young are dropped without destroy.
        if ((flyweight != null && SystemClock.elapsedRealtime() - flyweight.createdAt >= CACHE_MAX_AGE_MS) || flyweight is FlyweightAdSession && flyweight.state == 5) {
            Logger.withTag(StringDecoder.decode("", "")).debug("${StringDecoder.decode("", "")}$flyweight${StringDecoder.decode("", "")}${flyweight.state}")
            flyweight.destroy()
        }
        return  true
    }

    private fun obtainAd(adInfo: AdSlotInfo):AdFlyweight?{
        val key = "${adInfo.zoneId}_${adInfo.width}_${adInfo.height}"

        // An existing key is returned unchanged, so a cached error or flyweight is never refreshed
        // here.
        if (!adCache.containsKey(key)) {
            val loader = AdLoaderRegistry.loaderFor(adInfo.platform?.platformId)
            if (loader == null) {
                Logger.withTag(StringDecoder.decode("", ""))
                    .warn("${StringDecoder.decode("", "")}${adInfo.platform?.platformId}")
                // A missing loader is cached as an AdNotLoadedError result, so repeated calls for
                // this key skip the registry lookup.
                adCache[key] = AdResult(AdNotLoadedError())
            }else{
                // The loader is initialised lazily with the application context just before its
                // first use.
                if (!loader.isInitialize()) {
                    loader.init(AdContext.context)
                }
                Logger.withTag(StringDecoder.decode("", "")).info("${StringDecoder.decode("", "")}$loader")

                val adFlyweight = loader.getFlyweight(adInfo)
                if (adFlyweight == null) {
                    Logger.withTag(StringDecoder.decode("", ""))
                        .warn("${StringDecoder.decode("", "")}$adInfo")
                    // A loader that yields no flyweight leaves a NoAdError result in the cache
                    // under this key.
                    adCache[key] = AdResult(NoAdError())
                }else{
                    adCache[key] = adFlyweight
                    Logger.withTag(StringDecoder.decode("", "")).info("${StringDecoder.decode("", "")}$adFlyweight${StringDecoder.decode("", "")}$adInfo")
                }
            }
        }
        return adCache[key]
    }

    /**
     * State 2 counts as ready, matching requestAd, which returns a state-2 session at once.
     */
    fun isReady(slotId: String, adWidthPx: Int, adHeightPx: Int): Boolean {
        val key = "${slotId}_${adWidthPx}_${adHeightPx}"
        val cachedAd = adCache[key]
        return cachedAd != null && cachedAd.state == 2
    }

    /**
     * State 1 counts as loading; for such a session requestAd only attaches a callback.
     */
    fun isLoading(slotId: String, adWidthPx: Int, adHeightPx: Int): Boolean {
        val key = "${slotId}_${adWidthPx}_${adHeightPx}"
        val cachedAd = adCache[key]
        return cachedAd != null && cachedAd.state == 1
    }


    private fun loadAndStore(
        adTrackData: AdTrackData,
        flyweightCallback: AdFlyweightCallback?,
        adWidthPx: Int,
        adHeightPx: Int
    ): AdFlyweight? {
        // slotId and typeText are parsed with toInt, so non-numeric text throws
        // NumberFormatException before any lookup.
        val result = obtainAd(
            AdSlotInfo(
                adTrackData.placementId,
                adTrackData.platform,
                adTrackData.slotId.toInt(),
                adTrackData.typeText.toInt(),
                "",
                adWidthPx,
                adHeightPx
            )
        )
        // A null result is reported to the caller as an AdTimeoutError.
        if (result == null) {
            flyweightCallback?.onResult(AdResult(AdTimeoutError()))
        } else {
            // Sessions answer later through the load callback after request(); any other
            // flyweight, including a cached AdResult, is reported at once.
            if (result is FlyweightAdSession) {
                result.addLoadCallback(object : LoadCallback {
                    override fun onLoaded() {
                        flyweightCallback?.onResult(result)
                    }

                    override fun onFailed(error: AdError) {
                        flyweightCallback?.onResult(AdResult(error))
                    }
                })
                result.request()
            } else {
                flyweightCallback?.onResult(result)
            }

        }

        // The result is stored under the slot-based key that requestAd, isReady and isLoading
        // read, which is built from different fields than obtainAd's key.
        val cacheKey = "${adTrackData.slotId}_${adWidthPx}_${adHeightPx}"
        adCache[cacheKey] = result
        return result
    }

    fun requestAd(
        adTrackData: AdTrackData,
        adFlyweightCallback: AdFlyweightCallback,
        adWidthPx: Int,
        adHeightPx: Int
    ){
        val cacheKey = "${adTrackData.slotId}_${adWidthPx}_${adHeightPx}"

        // Eviction runs before the lookup, so an expired or finished entry reads as null below and
        // triggers a fresh load.
        if (evictIfExpired(adCache[cacheKey])){
            adCache.remove(cacheKey)
        }

        val cached = adCache[cacheKey]
        when (cached) {
            null -> {
                Logger.withTag(StringDecoder.decode("", "")).info("${StringDecoder.decode("", "")}$cacheKey")
                loadAndStore(adTrackData, adFlyweightCallback, adWidthPx, adHeightPx)
            }
            is FlyweightAdSession -> {
                Logger.withTag(StringDecoder.decode("", "")).info("${StringDecoder.decode("", "")}$cacheKey${StringDecoder.decode("", "") }${cached.state}")
                // State 0 needs a callback and then request(); state 1 already has a request in
                // flight, so it only gets a callback.
                when (cached.state) {
                    0 -> {
                        cached.addLoadCallback(object : LoadCallback {
                            override fun onLoaded() {
                                adFlyweightCallback.onResult(cached)
                            }

                            override fun onFailed(error: AdError) {
                                adFlyweightCallback.onResult(AdResult(error))
                            }
                        })
                        cached.request()
                    }
                    1 -> {
                        cached.addLoadCallback(object : LoadCallback {
                            override fun onLoaded() {
                                adFlyweightCallback.onResult(cached)
                            }

                            override fun onFailed(error: AdError) {
                                adFlyweightCallback.onResult(AdResult(error))
                            }
                        })
                    }
                    2 -> {
                        adFlyweightCallback.onResult(cached)
                    }
                    // These states reload after removing the entry; evictIfExpired above normally
                    // removes them first, which sends them through the null branch instead.
                    3, 4 -> {
                        adCache.remove(cacheKey)
                        loadAndStore(adTrackData, adFlyweightCallback, adWidthPx, adHeightPx)
                    }
                    5, 6 -> {
                        adCache.remove(cacheKey)
                        loadAndStore(adTrackData, adFlyweightCallback, adWidthPx, adHeightPx)
                    }
                }
            }
            else -> {
                // Non-session entries, such as cached error results, go straight back to the
                // caller.
                Logger.withTag(StringDecoder.decode("", ""))
                    .warn("${StringDecoder.decode("", "")}$cacheKey${StringDecoder.decode("", "")}$cached")
                adFlyweightCallback.onResult(cached)
            }
        }
    }



    // Periodically drops stale entries from the cache.
    init {
        val mutex = Mutex()
        // The sweep runs on the IO dispatcher, waits one interval first and then loops for the
        // life of the process. Removing through the ConcurrentHashMap iterator is allowed while
        // requestAd uses the map.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    delay(CLEANUP_INTERVAL_MS)

                    while (true) {
                        val iterator = adCache.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            val adFlyweight = entry.value

                            if (evictIfExpired(adFlyweight)) {
                                iterator.remove()
                            }
                        }

                        delay(CLEANUP_INTERVAL_MS)
                    }
                }
            }
        }
    }



    companion object {

        /**
         * 3,000 × 1,000 = 3,000,000 ms, which is 50 minutes.
         */
        const val CACHE_MAX_AGE_MS = 3000L * 1000L
        /**
         * 30,000 ms, or 30 seconds between sweeps.
         */
        const val CLEANUP_INTERVAL_MS = 30L * 1000L

        /**
         * Synchronized lazy creation gives concurrent first callers one AdCache and so one sweep
         * coroutine; each direct AdCache() call starts a sweep of its own.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdCache() }

        @JvmStatic
        fun getInstance() = lazyInstance.value
    }
}
