/*
 * Reads and writes ContentResponse.Body, whose single content string is required, with Moshi.
 * fromJson matches names against options, keeps the last content value seen and skips every other
 * name. It builds Body only if content was found.
 */
package com.b.w.mobile.ui.core.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentResponse_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<ContentResponse.Body>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("content")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "content")

    override fun fromJson(reader: JsonReader): ContentResponse.Body {
        reader.beginObject()
        var content: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null content is rejected here with unexpectedNull, so Body never holds a
                // null string.
                0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} skips other and then fails with missingProperty for content.
        return ContentResponse.Body(content = content ?: throw Util.missingProperty("content", "content", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ContentResponse.Body?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentResponse.Body)"
}
