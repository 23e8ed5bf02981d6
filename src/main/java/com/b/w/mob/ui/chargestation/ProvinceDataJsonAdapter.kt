/*
 * Converts ProvinceData to and from JSON with Moshi. fromJson matches each field name against
 * options and hands the values to a String adapter and a List<CityData> adapter. It skips unknown
 * fields and builds the object only after the JSON object closes. toJson writes both fields in a
 * fixed order through the same adapters.
 */
package com.b.w.mob.ui.chargestation

import strings.StringDecoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class ProvinceDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProvinceData>() {
  /**
   * The order matters: selectName returns the position of the matched name, so position 0 fills
   * name and position 1 fills cities.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode("", ""),
      StringDecoder.decode("", ""))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), StringDecoder.decode("", ""))

  /**
   * newParameterizedType builds the List<CityData> type, so Moshi resolves an adapter for CityData
   * elements.
   */
  private val cityListAdapter: JsonAdapter<List<CityData>> =
      moshi.adapter<List<CityData>>(Types.newParameterizedType(List::class.java,
      CityData::class.java), emptySet(), StringDecoder.decode("", ""))

  override fun fromJson(reader: JsonReader): ProvinceData {
    var name: String? = null
    var cities: List<CityData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws here via unexpectedNull rather than leaving the
        // variable unset. A repeated key overwrites, so the last value wins.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), reader)
        1 -> cities = cityListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field missing from the object is still null here and throws missingProperty. For example,
    // an object with only a city list fails on the name check first.
    return ProvinceData(name ?: throw Util.missingProperty(StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), reader), cities ?: throw Util.missingProperty(StringDecoder.decode("",
        ""), StringDecoder.decode("", ""), reader))
  }

  override fun toJson(writer: JsonWriter, value: ProvinceData?) {
    if (value == null) {
      // A null value is rejected instead of being written as JSON null.
      throw NullPointerException(StringDecoder.decode("", ""))
    }
    writer.beginObject()
    writer.name(StringDecoder.decode("", ""))
    stringAdapter.toJson(writer, value.provinceName)
    writer.name(StringDecoder.decode("", ""))
    cityListAdapter.toJson(writer, value.cityList)
    writer.endObject()
  }

  override fun toString(): String = StringDecoder.build("", "", StringBuilder(34),
      "", "",
      ')')
}
