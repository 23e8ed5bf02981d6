package com.b.w.ep.user

import A2m281.A2m110_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ActionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ActionConfig>() {

    private val options = JsonReader.Options.of(
        A2m110_2.A2m110(byteArrayOf(), byteArrayOf())
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        A2m110_2.A2m110(byteArrayOf(), byteArrayOf()))

    override fun fromJson(reader: JsonReader): ActionConfig {
        var switchValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    switchValue = intAdapter.fromJson(reader)
                    if (switchValue == null) {
                        throw Util.unexpectedNull(
                            A2m110_2.A2m110(
                                byteArrayOf(),
                                byteArrayOf()
                            ), A2m110_2.A2m110(byteArrayOf(), byteArrayOf()),
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ActionConfig(
            switchValue ?: throw Util.missingProperty(
            A2m110_2.A2m110(byteArrayOf(), byteArrayOf()), A2m110_2.A2m110(byteArrayOf(), byteArrayOf()),
            reader
        )
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionConfig?) {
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

    override fun toString(): String = buildString(34) {
        append(A2m110_2.A2m110(byteArrayOf(), byteArrayOf()))
            .append(A2m110_2.A2m110(byteArrayOf(), byteArrayOf()))
            .append(')')
    }

}
