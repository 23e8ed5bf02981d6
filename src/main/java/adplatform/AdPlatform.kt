package adplatform

/** An ad platform by its id (1 Pangle, 2 Tencent, 5 Kuaishou, 1001 GroMore, 1002 TopOn, ...). */
data class AdPlatform(val platformId: Int) {
    val name: String
        get() = platformId.toString()

    companion object {
        private val known = setOf(1, 2, 3, 5, 6, 7, 8, 1001, 1002)

        @JvmStatic
        fun find(id: Int): AdPlatform? = if (id in known) AdPlatform(id) else null
    }
}
