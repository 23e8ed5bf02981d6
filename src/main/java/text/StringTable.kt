package text

/** The string-hiding helper, as the pre-pay reaches it: `StringTable.StringDecoder`. */
object StringTable {
    @JvmField
    val StringDecoder = strings.StringDecoder
}
