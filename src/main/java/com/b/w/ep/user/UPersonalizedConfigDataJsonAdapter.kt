/*
 * Converts UPersonalizedConfigData to and from a JSON object with four fields, handing each field
 * to a Moshi adapter for that field's type. The four delegate adapters are fetched once from the
 * Moshi instance at construction and reused on every call. toJson writes the fields in a fixed
 * order. fromJson matches each key against the options table, where the matched index decides
 * which field is filled, skips unknown keys, and fails unless all four fields were read.
 */
package com.b.w.ep.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringDecoder

class UPersonalizedConfigDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UPersonalizedConfigData>() {
    /**
     * selectName returns the index of the matching name here, and fromJson maps index 0 to
     * timestamp, 1 to heartbeat, 2 to log and 3 to base, so reordering these entries changes which
     * field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /**
     * Requested with the primitive long class, so the adapter reads and writes a plain JSON
     * number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    private val hearBeatConfigAdapter: JsonAdapter<HearBeatConfig> =
        moshi.adapter(HearBeatConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val logConfigAdapter: JsonAdapter<LogConfig> =
        moshi.adapter(LogConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val baseConfigAdapter: JsonAdapter<BaseConfig> =
        moshi.adapter(BaseConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun toJson(writer: JsonWriter, value: UPersonalizedConfigData?) {
        // A null value is rejected instead of being written as JSON null, because the data class
        // has no nullable representation.
        if (value == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Fields are always written in the order timestamp, heartbeat, log, base, whatever order
        // they were read in.
        writer.beginObject()
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        longAdapter.toJson(writer, value.timestamp)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        hearBeatConfigAdapter.toJson(writer, value.hearBeatConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logConfigAdapter.toJson(writer, value.logConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        baseConfigAdapter.toJson(writer, value.baseConfig)
        writer.endObject()
    }

    /**
     * Key order in the input does not matter; a key that appears twice overwrites the earlier
     * value, and an explicit JSON null for any known key throws immediately.
     */
    override fun fromJson(reader: JsonReader): UPersonalizedConfigData {
        reader.beginObject()
        // Each local stays null until its key is read, which is how the end of the method detects
        // absent fields.
        var timestamp: Long? = null
        var hearBeatConfig: HearBeatConfig? = null
        var logConfig: LogConfig? = null
        var baseConfig: BaseConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
                    )
                }

                1 -> {
                    hearBeatConfig = hearBeatConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
                    )
                }

                2 -> {
                    logConfig = logConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
                    )
                }

                3 -> {
                    baseConfig = baseConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
                    )
                }

                -1 -> {
                    // Both the unknown key and its entire value, including nested objects or
                    // arrays, are consumed so the next hasNext starts at a clean key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed first, so missing fields are reported only after the whole
        // object was read.
        reader.endObject()
        // If any of the four fields never appeared, missingProperty raises an error for the first
        // absent one in this order.
        return UPersonalizedConfigData(
            timestamp ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
            ),
            hearBeatConfig ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
            ),
            logConfig ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
            ),
            baseConfig ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
            )
        )
    }

    override fun toString(): String {
        // 45 is only the builder's starting capacity; the result is two decoded pieces followed by
        // a closing parenthesis.
        return StringBuilder(45)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(')')
            .toString()
    }
}
