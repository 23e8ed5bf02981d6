package ecpm

import adgather.AdsGatherer

/** Picks the gatherer for a loaded SDK ad by its type and returns the details map it reads (for the "ad loaded" report). */
object AdEcpmUtil {
    private val gatherers = LinkedHashMap<Class<*>, AdsGatherer<*>>()

    @JvmStatic
    fun extract(ad: Any?): Map<*, *>? {
        if (ad == null) return null
        @Suppress("UNCHECKED_CAST")
        val gatherer = gatherers.entries.firstOrNull { it.key.isInstance(ad) }?.value as AdsGatherer<Any>? ?: return null
        return try {
            gatherer.gather(ad)
        } catch (e: Exception) {
            null
        }
    }
}
