/*
 * Converts HearBeatConfig values to and from JSON objects that hold five integer properties, using
 * Moshi. Both directions share the options table and the int adapter, which are built once in the
 * constructor. toJson writes the five values in a fixed order. fromJson matches each name against
 * options and keeps each value in a nullable local. It builds the object only after all five have
 * been seen. Unknown names are skipped, and a null value or an absent property throws.
 */
package com.b.w.ep.user

import strings.StringDecoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * JSON Adapter for [HearBeatConfig].
 */
public class HearBeatConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HearBeatConfig>() {
    /**
     * The position of each entry decides the property it fills in fromJson: index 0 goes to sw,
     * then keyTime, cronCount, cronTimeMax and cronTimeMin. Reordering the entries would send
     * values into the wrong properties.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * One adapter for the primitive Int type serves all five properties, for both reading and
     * writing.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The capacity of 36 is only an initial buffer size; the text is the two decoded parts
     * followed by a closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(')')
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HearBeatConfig?) {
        // A null value throws here, so this adapter never writes a JSON null.
        if (value == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        writer.beginObject()
        // Each name is written just before its value, in the same order that fromJson's options
        // table uses.
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.sw)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.keyTime)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.cronCount)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.cronTimeMax)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.cronTimeMin)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HearBeatConfig {
        // Every local starts as null, so after the loop a null means the property never appeared.
        var sw: Int? = null
        var keyTime: Int? = null
        var cronCount: Int? = null
        var cronTimeMax: Int? = null
        var cronTimeMin: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched entry in options, or -1 when the name
            // matches none. A repeated name is simply assigned again, so input of 5 then 7 keeps
            // 7.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known property throws at once, which is reported
                // separately from a property that is absent.
                0 -> sw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                1 -> keyTime = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                2 -> cronCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                3 -> cronTimeMax = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                4 -> cronTimeMin = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
            }
        }
        // Consumes the closing brace of the object before any missing-property check runs.
        reader.endObject()
        // The arguments are checked in order, so when several properties are missing, the first
        // one in the order sw to cronTimeMin is the one reported.
        return HearBeatConfig(
                sw = sw ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                keyTime = keyTime ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                cronCount = cronCount ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                cronTimeMax = cronTimeMax ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                cronTimeMin = cronTimeMin ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        )
    }
}
