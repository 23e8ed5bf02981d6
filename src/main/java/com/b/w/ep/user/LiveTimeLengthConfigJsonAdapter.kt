/*
 * Converts LiveTimeLengthConfig to and from a JSON object that holds two integer fields and one
 * list of integers, using Moshi. fromJson matches each key against options, and the key's position
 * there decides whether sw, end or cron receives the value. The value itself is parsed by
 * intAdapter or listOfIntAdapter. toJson writes the same three fields in a fixed order through the
 * same adapters.
 */
package com.b.w.ep.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import strings.StringDecoder

class LiveTimeLengthConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveTimeLengthConfig>() {
  /**
   * The order of these three names fixes the indices 0, 1 and 2 that fromJson maps to sw, end and
   * cron.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      StringDecoder.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  /**
   * This one primitive int adapter serves both sw and end, for reading and for writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  /**
   * The element type is the boxed Integer because a generic List holds objects, not primitives.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  override fun toString(): String = buildString(42) {
      append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(')')
  }

  /**
   * Each field starts as null so that a key that never appears can be detected after the loop. If
   * the same key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): LiveTimeLengthConfig {
    var sw: Int? = null
    var end: Int? = null
    var cron: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options. Skipping both the name and its
      // value leaves the reader on the next key.
      when (reader.selectName(options)) {
        0 -> sw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        1 -> end = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        2 -> cron = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was present with a JSON null already threw unexpectedNull. Only keys that never
    // appeared reach missingProperty here.
    return LiveTimeLengthConfig(
        sw = sw ?: throw Util.missingProperty(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
        end = end ?: throw Util.missingProperty(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader),
        cron = cron ?: throw Util.missingProperty(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveTimeLengthConfig?) {
    // A null config is rejected with an exception instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    // Keys are always written in the order sw, end, cron, whatever order the input used.
    writer.beginObject()
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    intAdapter.toJson(writer, value.sw)
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    intAdapter.toJson(writer, value.end)
    writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    listOfIntAdapter.toJson(writer, value.cron)
    writer.endObject()
  }
}
