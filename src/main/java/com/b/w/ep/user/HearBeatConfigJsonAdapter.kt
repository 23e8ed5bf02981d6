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
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun toString(): String = buildString(36) {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(')')
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HearBeatConfig?) {
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        writer.beginObject()
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value_.sw)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value_.keyTime)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value_.cronCount)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value_.cronTimeMax)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value_.cronTimeMin)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HearBeatConfig {
        var swSync: Int? = null
        var keyTime: Int? = null
        var cronCount: Int? = null
        var cronTimeMaxLimit: Int? = null
        var cronTimeMinLimit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> swSync = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                1 -> keyTime = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                2 -> cronCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                3 -> cronTimeMaxLimit = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                4 -> cronTimeMinLimit = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
            }
        }
        reader.endObject()
        return HearBeatConfig(
                sw = swSync ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                keyTime = keyTime ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                cronCount = cronCount ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                cronTimeMax = cronTimeMaxLimit ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                cronTimeMin = cronTimeMinLimit ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        )
    }
}
