package adplatform

/** An ad platform by its id (the ids the workshops and networks use). */
data class AdPlatform(val platformId: Int) {
    val name: String
        get() = platformId.toString()

    companion object {
        private val known = setOf(1, 2, 3, 5, 6, 7, 8, 1001, 1002)

        @JvmStatic
        fun find(id: Int): AdPlatform? = if (id in known) AdPlatform(id) else null
    }
}
