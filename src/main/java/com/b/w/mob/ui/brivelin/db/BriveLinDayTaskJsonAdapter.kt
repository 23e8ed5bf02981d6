/*
 * Converts BriveLinDayTask values to and from JSON objects through Moshi. The constructor looks up
 * Int, Boolean and String adapters once and keeps them in fields alongside the name options.
 * fromJson matches each incoming name to an index, stores the decoded value in a nullable local,
 * and builds the task only after the object closes and all ten values are present. toJson writes
 * the same ten values back, each under a name, in the order id, day, coins, done, level, title,
 * progress, target, claimed, bonus. Per-call values live only in locals, so the fields are only
 * read after construction.
 */
package com.b.w.mob.ui.brivelin.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import strings.StringDecoder

/**
 * Uses the Moshi instance only to resolve the three value adapters during construction; the
 * instance is not stored.
 */
class BriveLinDayTaskJsonAdapter(moshi: Moshi) :
    JsonAdapter<BriveLinDayTask>() {
    // JSON property names, indexed in the order handled by fromJson
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))

    /**
     * Shared by the seven Int properties (id, day, coins, level, progress, target, bonus) for both
     * reading and writing.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), StringDecoder.decode("", ""))

    /**
     * Reads and writes the two Boolean properties, done and claimed.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), StringDecoder.decode("", ""))

    /**
     * Used only for title.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), StringDecoder.decode("", ""))

    /**
     * A property given as JSON null fails as soon as it is read, while a property that is absent
     * fails only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): BriveLinDayTask {
        // Each local stays null until its property is read, so a null after the loop means the
        // property never appeared.
        var id: Int? = null
        var day: Int? = null
        var coins: Int? = null
        var done: Boolean? = null
        var level: Int? = null
        var title: String? = null
        var progress: Int? = null
        var target: Int? = null
        var claimed: Boolean? = null
        var bonus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name within options, or -1 when the name
            // matches none of them, so the indices 0 to 9 below must line up with the order of
            // options.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null stops parsing here with the exception from
                    // unexpectedNull instead of being stored. If the same name appears twice, the
                    // later value replaces the earlier one: values 3 and then 5 leave 5.
                    id
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                1 -> {
                    day = intAdapter.fromJson(reader)
                    day
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                2 -> {
                    coins = intAdapter.fromJson(reader)
                    coins
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                3 -> {
                    done = booleanAdapter.fromJson(reader)
                    done
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                4 -> {
                    level = intAdapter.fromJson(reader)
                    level
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    title
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                6 -> {
                    progress = intAdapter.fromJson(reader)
                    progress
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                7 -> {
                    target = intAdapter.fromJson(reader)
                    target
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                8 -> {
                    claimed = booleanAdapter.fromJson(reader)
                    claimed
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                9 -> {
                    bonus = intAdapter.fromJson(reader)
                    bonus
                            ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                }
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name, so unknown
                    // properties are ignored rather than raising an error.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Missing properties are checked only after this point, so
        // every property that is present has already been read.
        reader.endObject()
        // The elvis checks run in argument order, so only the earliest missing property is
        // reported: an object that lacks both day and bonus fails on day.
        return BriveLinDayTask(
                id
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                day
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                coins
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                done
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                level
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                title
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                progress
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                target
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                claimed
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                bonus
                        ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader))
    }

    /**
     * Always writes all ten properties. fromJson matches by name, so the written order does not
     * matter when reading back.
     */
    override fun toJson(writer: JsonWriter, value_: BriveLinDayTask?) {
        // A null task is rejected with NullPointerException instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode("", ""))
        }
        // Each writer.name call must be followed by exactly one value write before the next name,
        // or the JsonWriter fails.
        writer.beginObject()
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.id)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.day)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.coins)
        writer.name(StringDecoder.decode("", ""))
        booleanAdapter.toJson(writer, value_.done)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.level)
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.title)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.progress)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.target)
        writer.name(StringDecoder.decode("", ""))
        booleanAdapter.toJson(writer, value_.claimed)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.bonus)
        // Closes the object opened by beginObject; the two calls must pair.
        writer.endObject()
    }

    /**
     * Returns a fixed label made of two decoded pieces and a closing parenthesis. The 40 passed to
     * buildString is only an initial capacity, not a length limit.
     */
    override fun toString(): String {
        return buildString(40) {
            append(StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(')')
        }
    }
}
