package com.b.w.ep.user

import strings.StringDecoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BaseConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BaseConfig>() {

  @JvmField
  val options: JsonReader.Options =
      JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(),
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
  )

  override fun fromJson(reader: JsonReader): BaseConfig {
    var forkProcess: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          forkProcess = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
          )
        }
        // Unknown property: skip both its name and its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseConfig(
        forkProcess = forkProcess ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BaseConfig?) {
    if (value == null) {
      throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    writer.beginObject()
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    intAdapter.toJson(writer, value.forkProcess)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    append(')')
  }
}
