package app.stats

/** The ad event a statistics report is about, sent as its type code. */
enum class EventType(private val typeCode: Int) {
    SHOW(1);

    fun getTypeCode(): Int = typeCode
}
