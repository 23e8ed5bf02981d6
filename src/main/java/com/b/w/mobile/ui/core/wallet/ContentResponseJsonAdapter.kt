/*
 * Reads and writes ContentResponse with Moshi. fromJson walks the object's names, delegating code
 * to a nullable Int adapter and body to the Body adapter, and builds the data class once the
 * object ends. code may be null or absent; body must be present and non-null.
 */
package com.b.w.mobile.ui.core.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentResponse>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("code", "body")

    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "code")

    @JvmField
    val bodyAdapter: JsonAdapter<ContentResponse.Body> =
        moshi.adapter(ContentResponse.Body::class.java, emptySet<Annotation>(), "body")

    override fun fromJson(reader: JsonReader): ContentResponse {
        reader.beginObject()
        var code: Int? = null
        var body: ContentResponse.Body? = null
        while (reader.hasNext()) {
            // selectName gives the name's position in options (0 for code, 1 for body) or -1 for
            // any other name, so the branches must follow the order passed to Options.of.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent body fails here with missingProperty, while a JSON null body has already
        // failed with unexpectedNull. A repeated name keeps its last value.
        return ContentResponse(code = code, body = body ?: throw Util.missingProperty("body", "body", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ContentResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentResponse)"
}
