package strings

/**
 * The code's string-hiding helper, in every form the code calls.
 * It decodes nothing: each form returns what it is given.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: String, key: String): String = data

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data)

    @JvmStatic
    fun decrypt(data: String, key: String): String = data

    @JvmStatic
    fun get(id: Int): String = id.toString()

    @JvmStatic
    fun concat(text: String, number: Int): String = text + number

    @JvmStatic
    fun build(first: String, second: String, builder: StringBuilder, third: String, fourth: String, last: Char): String =
        builder.append(first).append(second).append(third).append(fourth).append(last).toString()

    @JvmStatic
    fun joinTo(first: String, second: String, builder: StringBuilder, third: String, fourth: String, last: Char): String =
        build(first, second, builder, third, fourth, last)
}
