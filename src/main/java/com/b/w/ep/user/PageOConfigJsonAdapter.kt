/*
 * Converts PageOConfig to and from a JSON object holding five integer fields, using Moshi.
 * fromJson matches each key against the options table by position and reads its value through the
 * shared Int adapter. It builds the object only after the closing brace, so every field must be
 * present and non-null. toJson writes the same five fields in a fixed order. The options entries,
 * the when branches and the written names must all stay in matching order.
 */
package com.b.w.ep.user

import strings.StringDecoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to obtain the Int adapter and is not stored.
 */
internal class PageOConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageOConfig>() {
    /**
     * The position of each entry is the index selectName returns: entry 0 feeds adValidStrategy, 1
     * feeds interval, and so on up to 4 for weight. Reordering these entries without reordering
     * the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )

    /**
     * One Int adapter is shared by all five fields for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    override fun fromJson(reader: JsonReader): PageOConfig {
        reader.beginObject()
        // Each field starts as null, so a value that is still null after the loop means its key
        // never appeared.
        var adValidStrategy: Int? = null
        var interval: Int? = null
        var dayLimit: Int? = null
        var hourLimit: Int? = null
        var weight: Int? = null

        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once through unexpectedNull rather
                // than being treated as an absent key.
                0 -> adValidStrategy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    reader
                )

                1 -> interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    reader
                )

                2 -> dayLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    reader
                )

                3 -> hourLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    reader
                )

                4 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name alone would leave the reader on the value, so the next
                    // selectName would not land on a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before construction, so the caller's reader sits just past
        // this object even when a missing-field error follows.
        reader.endObject()
        // Missing fields are checked in argument order and the first null one throws. For example,
        // JSON with only interval set fails on adValidStrategy.
        return PageOConfig(
            adValidStrategy = adValidStrategy ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                reader
            ),
            interval = interval ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                reader
            ),
            dayLimit = dayLimit ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                reader
            ),
            hourLimit = hourLimit ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                reader
            ),
            weight = weight ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                reader
            )
        )
    }

    /**
     * A null value throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PageOConfig?) {
        if (value == null) {
            throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // All five fields are written on every call, in the same order as the options table.
        writer.beginObject()
        writer.name(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
)
intAdapter.toJson(writer, value.adValidStrategy)
        writer.name(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
)
intAdapter.toJson(writer, value.interval)
        writer.name(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
)
intAdapter.toJson(writer, value.dayLimit)
        writer.name(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
)
intAdapter.toJson(writer, value.hourLimit)
        writer.name(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
)
intAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    /**
     * The value 33 only sets the builder's starting capacity. The text is two decoded parts
     * followed by a closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(')')
    }
}
