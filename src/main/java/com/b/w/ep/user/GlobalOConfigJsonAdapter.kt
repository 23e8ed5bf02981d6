/*
 * Converts GlobalOConfig to and from a JSON object of four Int properties using Moshi, with every
 * value passed through the one shared intAdapter. fromJson reads the properties in any order into
 * nullable locals and builds the config only after the whole object is read, so each property must
 * be present and non-null.
 */
package com.b.w.ep.user

import strings.StringDecoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GlobalOConfigJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalOConfig>() {
  /**
   * selectName returns a name's position in this list, so this order decides which when branch in
   * fromJson handles each property; changing one means changing the other.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of(
    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  /**
   * A null config is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: GlobalOConfig?) {
    if (value == null) {
      throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    writer.beginObject()
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    intAdapter.toJson(writer, value.switchFlag)
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    intAdapter.toJson(writer, value.firstInterval)
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    intAdapter.toJson(writer, value.interval)
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    intAdapter.toJson(writer, value.homeIntercept)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GlobalOConfig {
    // A local that is still null after the loop means its key never appeared.
    var switchFlag: Int? = null
    var firstInterval: Int? = null
    var interval: Int? = null
    var homeIntercept: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key fails here via unexpectedNull instead of counting as absent,
        // and a repeated key overwrites the earlier value.
        0 -> switchFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        1 -> firstInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        2 -> interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        3 -> homeIntercept = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next selectName would start on
          // the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only after endObject; if several are absent, the first in this
    // argument order raises missingProperty.
    return GlobalOConfig(
        switchFlag = switchFlag ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
        firstInterval = firstInterval ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
        interval = interval ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
        homeIntercept = homeIntercept ?: throw Util.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        )
  }

  /**
   * The 35 is only the starting buffer size; the text is the two decoded parts followed by ')'.
   */
  override fun toString(): String = buildString(35) {
      append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      append(')')
  }
}
