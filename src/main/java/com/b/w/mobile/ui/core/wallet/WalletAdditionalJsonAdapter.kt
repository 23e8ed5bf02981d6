/*
 * Converts WalletAdditional to and from a JSON object with Moshi. fromJson matches each key
 * against options, reads its value through one of three delegate adapters into a local, and builds
 * the result only once the object is closed. toJson writes the six properties back in the same
 * order. The option indices 0 to 5 tie each key to one property, so options and the when branches
 * must stay in step.
 */
package com.b.w.mobile.ui.core.wallet

import helpers.JsonReaderHelper
import strings.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletAdditionalJsonAdapter(moshi: Moshi) : JsonAdapter<WalletAdditional>() {
    /**
     * Key names in a fixed order: selectName returns the position of a match, 0 for flag through 5
     * for canWithDraw, or -1 for any other key.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))

    /**
     * Delegate adapters come from the given Moshi, and intAdapter is shared by all four Int
     * properties.
     */
    @JvmField
    val flagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), StringDecoder.decode("", ""))

    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), StringDecoder.decode("", ""))

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), StringDecoder.decode("", ""))

    /**
     * Reads one object in a single pass. Because values land in nullable locals, keys may arrive
     * in any order and a repeated key keeps its last value. An explicit null for any Int or
     * Boolean key fails at once with unexpectedNull, while flag may stay null.
     */
    override fun fromJson(reader: JsonReader): WalletAdditional {
        JsonReaderHelper.beginObject("", "", reader)
        var flag: String? = null
        var viewCount: Int? = null
        var needViewCount: Int? = null
        var loginDay: Int? = null
        var needLoginDays: Int? = null
        var canWithDraw: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> flag = flagAdapter.fromJson(reader)
                1 -> viewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                2 -> needViewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                3 -> loginDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                4 -> needLoginDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                5 -> canWithDraw = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required values are checked only after the object is closed. For example, an object
        // holding just flag and viewCount reaches needViewCount as null here and throws
        // missingProperty, so no partial WalletAdditional is returned.
        reader.endObject()
        return WalletAdditional(
                flag = flag,
                viewCount = viewCount ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                needViewCount = needViewCount ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                loginDay = loginDay ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                needLoginDays = needLoginDays ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
                canWithDraw = canWithDraw ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader))
    }

    /**
     * Refuses a null value with NullPointerException. Otherwise it emits flag, viewCount,
     * needViewCount, loginDay, needLoginDays and canWithDraw in that order, with a writer.name
     * call before each Int or Boolean value.
     */
    override fun toJson(writer: JsonWriter, value_: WalletAdditional?) {
        value_ ?: throw NullPointerException(StringDecoder.decode("", ""))
        JsonReaderHelper.beginObject(writer, "", "")
        flagAdapter.toJson(writer, value_.flag)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.viewCount)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.needViewCount)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.loginDay)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.needLoginDays)
        writer.name(StringDecoder.decode("", ""))
        booleanAdapter.toJson(writer, value_.canWithDraw)
        writer.endObject()
    }

    /**
     * Builds the description through StringDecoder.build, using a StringBuilder pre-sized to 38
     * characters.
     */
    override fun toString(): String {
        return StringDecoder.build("", "", StringBuilder(38), "", "", ')')
    }
}
