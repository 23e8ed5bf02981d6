/*
 * Converts TrackActionCache values to and from JSON objects through Moshi's streaming reader and
 * writer. fromJson matches each key against the options table and hands the value to the shared
 * String or Long adapter. It holds each result in a local until the object ends, then builds the
 * cache only if all five properties were seen. toJson writes the same five properties in a fixed
 * order through the same two adapters, which are looked up once from the Moshi instance at
 * construction and reused on every call.
 */
package com.b.w.ep.action

import strings.StringDecoder

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TrackActionCacheJsonAdapter(moshi: Moshi) : JsonAdapter<TrackActionCache>() {
    /**
     * The position of each name in this table is the index selectName returns, so its order must
     * match the when branches in fromJson: 0 fills action, 1 placement, 2 sessionId, 3 timestamp
     * and 4 expiresAt.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Shared by the three string properties, both when reading and when writing.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Shared by the two long properties, timestamp and expiresAt.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Keys may arrive in any order, and if a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): TrackActionCache {
        reader.beginObject()
        // Each local starts as null, so after the loop a null means the key never appeared, and
        // the constructor call below turns that into a missing-property error.
        var action: String? = null
        var placement: String? = null
        var sessionId: String? = null
        var timestamp: Long? = null
        var expiresAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a known key throws at once instead of being
                    // treated as absent.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                1 -> {
                    placement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                2 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                4 -> {
                    expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                -1 -> {
                    // Unknown keys make selectName return -1, and both the name and its value are
                    // skipped, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only the first four keys reaches this point with
        // expiresAt still null, and it throws instead of returning a partial cache.
        return TrackActionCache(
                action = action ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                placement = placement ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                sessionId = sessionId ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                timestamp = timestamp ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                expiresAt = expiresAt ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TrackActionCache?) {
        if (value == null) {
            // A null value is rejected instead of being written as a JSON null.
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // The output always has these five names in this order, whatever order the input was read
        // in.
        writer.beginObject()
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        stringAdapter.toJson(writer, value.action)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        stringAdapter.toJson(writer, value.placement)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        stringAdapter.toJson(writer, value.sessionId)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        longAdapter.toJson(writer, value.timestamp)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        longAdapter.toJson(writer, value.expiresAt)
        writer.endObject()
    }

    /**
     * Joins two decoded pieces and a closing parenthesis; 38 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(38) {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(')')
    }
}
