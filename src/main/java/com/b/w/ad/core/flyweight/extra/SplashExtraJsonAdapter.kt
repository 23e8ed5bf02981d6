/*
 * Converts SplashExtra to and from a JSON object through Moshi. fromJson matches each key against
 * options by position, collects four locals, then builds SplashExtra and requires both ints.
 * toJson always writes all four fields in a fixed order. Both directions reuse the same int and
 * nullable-string adapters.
 */
package com.b.w.ad.core.flyweight.extra

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringDecoder

/**
 * 开屏广告业务字段自定义适配器
 */
class SplashExtraJsonAdapter(moshi: Moshi) :
    JsonAdapter<SplashExtra>() {
    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )
    /**
     * Moshi's Int adapter can return null for a JSON null, which branches 0 and 1 then reject.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            StringDecoder.decode("", "")
        )
    /**
     * This adapter is nullable, so a JSON null for either string field is accepted and stays null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            StringDecoder.decode("", "")
        )

    override fun fromJson(reader: JsonReader) = reader.run {
        beginObject()
        var duration: Int? = null
        var platformId: Int? = null
        var platformAppId: String? = null
        var platformAdId: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    duration = intAdapter.fromJson(this)
                    // A key that is present with a null value throws here at once, apart from the
                    // missing-key check after the loop.
                    duration ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                            ""),
                        this)
                }
                1 -> {
                    platformId = intAdapter.fromJson(this)
                    platformId ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                            ""),
                        this)
                }
                // A repeated key is read again and its later value overwrites the earlier one.
                2 -> platformAppId = stringAdapter.fromJson(this)
                3 -> platformAdId = stringAdapter.fromJson(this)

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipValue consumes the unknown value so the reader stays aligned on the next
                    // name.
                    skipValue()
                }
            }
        }
        endObject()
        // If either int key never appeared, missingProperty throws. For example, an object holding
        // only the duration key throws for platformId.
        SplashExtra(duration ?: throw Util.missingProperty(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), this),
            platformId ?: throw Util.missingProperty(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), this),
            platformAppId,
            platformAdId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SplashExtra?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(StringDecoder.decode("", ""))
        }

        writer.run {
            beginObject()
            name(StringDecoder.decode("", ""))
            intAdapter.toJson(this, value.getDurationValue())
            name(StringDecoder.decode("", ""))
            intAdapter.toJson(this, value.getPlatformIdValue())
            name(StringDecoder.decode("", ""))
            stringAdapter.toJson(this, value.getPlatformAppIdValue())
            name(StringDecoder.decode("", ""))
            stringAdapter.toJson(this, value.getPlatformAdIdValue())
            endObject()
        }
    }

    /**
     * The 33 only pre-sizes the builder's capacity.
     */
    override fun toString(): String = buildString(33) {
        append(StringDecoder.decode("", ""))
        append(StringDecoder.decode("", ""))
        append(')')
    }
}
