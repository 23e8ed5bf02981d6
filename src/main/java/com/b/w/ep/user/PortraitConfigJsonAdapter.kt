/*
 * Converts PortraitConfig to and from a JSON object holding one integer property, with the integer
 * itself handled by an Int adapter taken from Moshi. Reading matches each name against the options
 * table, keeps the matched value and skips every other name, then builds the config only after the
 * object closes. Writing emits that one name and its value.
 */
package com.b.w.ep.user

import strings.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PortraitConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PortraitConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun fromJson(reader: JsonReader): PortraitConfig {
        var switchValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    switchValue = intAdapter.fromJson(reader)
                    if (switchValue == null) {
                        throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to reach the next entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the name never appeared, switchValue is still null and a missing-property error is
        // thrown; a repeated name keeps the last value read.
        return switchValue?.let {
            PortraitConfig(it)
        } ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
    }

    override fun toJson(writer: JsonWriter, value: PortraitConfig?) {
        value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        writer.beginObject()
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.switchValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(')')
    }
}
