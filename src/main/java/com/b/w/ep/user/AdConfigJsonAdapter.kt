package com.b.w.ep.user

import A2m281.A2m110_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfig>() {

    private val options = JsonReader.Options.of(
        A2m110_2.A2m110(
            byteArrayOf(),
            byteArrayOf()
        )
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        A2m110_2.A2m110(byteArrayOf(), byteArrayOf()))

    override fun fromJson(reader: JsonReader): AdConfig {
        var switchValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    switchValue = intAdapter.fromJson(reader);
                    if (switchValue == null) {
                        throw Util.unexpectedNull(
                            A2m110_2.A2m110(byteArrayOf(), byteArrayOf()),
                            A2m110_2.A2m110(byteArrayOf(), byteArrayOf()), reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AdConfig(
            switchValue ?: throw Util.missingProperty(
                A2m110_2.A2m110(byteArrayOf(), byteArrayOf()),
                A2m110_2.A2m110(byteArrayOf(), byteArrayOf()), reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AdConfig?) {
        value ?: throw NullPointerException(A2m110_2.A2m110(byteArrayOf(), byteArrayOf()))
        writer.beginObject()
        writer.name(
            A2m110_2.A2m110(
                byteArrayOf(),
                byteArrayOf()
            ))
        intAdapter.toJson(writer, value.switchValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append(A2m110_2.A2m110(byteArrayOf(), byteArrayOf()))
            .append(A2m110_2.A2m110(byteArrayOf(), byteArrayOf()))
            .append(')')
    }

}
