/*
 * Converts SceneOConfig to and from a JSON object using Moshi. The options list fixes five
 * property names in one order. fromJson matches each incoming name by its index in that list and
 * hands the value to an Int, nullable Int or map adapter, then builds SceneOConfig once the object
 * closes. toJson writes the same five names in the same order through the same adapters.
 */
package com.b.w.ep.user

import strings.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SceneOConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SceneOConfig>() {
    /**
     * The index order here must match the when branches in fromJson: 0 enabled, 1 interval, 2
     * unLockInterval, 3 ignoreGlobalInterval, 4 pages. Reordering one without the other routes
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Reads and writes the two required ints. The last argument is a name Moshi includes in its
     * error message if no adapter can be found.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Shared by both optional ints, so a JSON null becomes a Kotlin null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Reads a map with string keys, parsing each value with whatever adapter moshi provides for
     * PageOConfig.
     */
    private val pagesAdapter: JsonAdapter<Map<String, PageOConfig>> = moshi.adapter(Types
        .newParameterizedType(Map::class.java, String::class.java, PageOConfig::class.java), emptySet(),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun fromJson(reader: JsonReader): SceneOConfig {
        // Every local starts as null, so after the loop a null required field means its name never
        // appeared. A name that repeats overwrites the earlier value.
        var enabled: Int? = null
        var interval: Int? = null
        var unLockInterval: Int? = null
        var ignoreGlobalInterval: Int? = null
        var pages: Map<String, PageOConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for any name not in options. Unknown
            // names and their values are skipped, so extra keys never fail the parse.
            when (reader.selectName(options)) {
                // For a required field, an explicit null fails at once with unexpectedNull instead
                // of waiting for the missing-property check.
                0 -> enabled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                1 -> interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                2 -> unLockInterval = nullableIntAdapter.fromJson(reader)
                3 -> ignoreGlobalInterval = nullableIntAdapter.fromJson(reader)
                4 -> pages = pagesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are caught only here, after endObject. enabled is checked before
        // interval. For example, an object with only the three optional entries throws
        // missingProperty for enabled, while one with only enabled and interval gets null for the
        // other three.
        return SceneOConfig(
            enabled = enabled ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
            interval = interval ?: throw Util.missingProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
            unLockInterval = unLockInterval,
            ignoreGlobalInterval = ignoreGlobalInterval,
            pages = pages
        )
    }

    override fun toJson(writer: JsonWriter, value: SceneOConfig?) {
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        writer.beginObject()
        // All five names are written, even when a value is null. A null goes to the writer as a
        // null value, and the writer's serializeNulls setting decides whether that pair appears.
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.enabled)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intAdapter.toJson(writer, value.interval)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableIntAdapter.toJson(writer, value.unLockInterval)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableIntAdapter.toJson(writer, value.ignoreGlobalInterval)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        pagesAdapter.toJson(writer, value.pages)
        writer.endObject()
    }

    /**
     * Builds a debug description from two StringDecoder results followed by a closing parenthesis.
     */
    override fun toString(): String = StringBuilder(34).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .append(')').toString()
}
