/*
 * Reads and writes CityData as a JSON object whose "name" key maps to cityName. fromJson keeps the
 * last "name" value seen and skips all other keys, and toJson writes only that key.
 */
package com.b.w.mob.ui.chargestation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityDataJsonAdapter(moshi: Moshi) : JsonAdapter<CityData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cityName")

  override fun fromJson(reader: JsonReader): CityData {
    var cityName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for "name", or -1 for any other key.
      when (reader.selectName(options)) {
        // A JSON null for name throws here instead of being stored.
        0 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with no name key, e.g. {"city":"x"}, this throws a missing-property error.
    return CityData(cityName ?: throw Util.missingProperty("cityName", "name", reader))
  }

  override fun toJson(writer: JsonWriter, value: CityData?) {
    if (value == null) {
      // A null CityData is refused; only the nullSafe wrapper can write one.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.cityName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CityData)"
}
