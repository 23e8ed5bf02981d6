package com.b.w.ep.action

import strings.StringDecoder

import com.squareup.moshi.JsonWriter as AdFlyweight
import com.squareup.moshi.JsonAdapter as AdFlyweightCallback
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi as WalletConfigCallback

import com.squareup.moshi.internal.Util as AnswerState

class TrackActionCacheJsonAdapter(moshi: WalletConfigCallback) : AdFlyweightCallback<TrackActionCache>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    @JvmField
    val stringAdapter: AdFlyweightCallback<String> = moshi.adapter<String>(String::class.java, emptySet(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    @JvmField
    val longAdapter: AdFlyweightCallback<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun fromJson(reader: JsonReader): TrackActionCache {
        reader.beginObject()
        var action: String? = null
        var placement: String? = null
        var sessionId: String? = null
        var timestamp: Long? = null
        var expiresAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader) ?: throw AnswerState.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                1 -> {
                    placement = stringAdapter.fromJson(reader) ?: throw AnswerState.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                2 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw AnswerState.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw AnswerState.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                4 -> {
                    expiresAt = longAdapter.fromJson(reader) ?: throw AnswerState.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackActionCache(
                action = action ?: throw AnswerState.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                placement = placement ?: throw AnswerState.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                sessionId = sessionId ?: throw AnswerState.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                timestamp = timestamp ?: throw AnswerState.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
                expiresAt = expiresAt ?: throw AnswerState.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        )
    }

    override fun toJson(writer: AdFlyweight, value_: TrackActionCache?) {
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        writer.beginObject()
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        stringAdapter.toJson(writer, value_.action)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        stringAdapter.toJson(writer, value_.placement)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        longAdapter.toJson(writer, value_.timestamp)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(')')
    }
}
