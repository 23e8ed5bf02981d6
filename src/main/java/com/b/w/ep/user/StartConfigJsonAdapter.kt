/*
 * Reads and writes StartConfig as a JSON object that holds one required Int. The options list
 * gives the single accepted name index 0, fromJson skips every other name along with its value,
 * and toJson writes only that one pair.
 */
package com.b.w.ep.user

import strings.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartConfigJsonAdapter(moshi: Moshi) : JsonAdapter<StartConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun fromJson(reader: JsonReader): StartConfig {
        // Stays null until the name is seen, so a missing field can be detected after the loop.
        var sw: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull. An empty object instead gets
                // through the loop and fails below with missingProperty.
                0 -> sw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartConfig(
            sw = sw ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StartConfig?) {
        // A null value is refused, so the output is always an object with sw.
        if (value == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        writer.beginObject()
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.sw)
        writer.endObject()
    }

    /**
     * Builds the debug text from two StringDecoder results and a closing parenthesis.
     */
    override fun toString(): String = StringBuilder(33).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .append(')').toString()
}
