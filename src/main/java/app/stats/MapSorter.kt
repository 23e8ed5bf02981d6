package app.stats

/** Orders report parameters by name: 1 = descending, anything else = ascending. */
object MapSorter {
    @JvmStatic
    fun sort(params: Map<String, Any>, order: Int): Map<String, Any> {
        val sorted = if (order == 1) params.toSortedMap(reverseOrder()) else params.toSortedMap()
        return LinkedHashMap(sorted)
    }
}
