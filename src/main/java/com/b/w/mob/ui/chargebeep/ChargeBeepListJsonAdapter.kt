/*
 * Reads and writes a ChargeBeepList as a JSON object with one list-valued property, handing the
 * list itself to a Moshi adapter for List<ChargeBeep>. fromJson matches names against the prepared
 * options, skips unknown ones, and throws if the list is null or absent. toJson throws on a null
 * value.
 */
package com.b.w.mob.ui.chargebeep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import strings.StringDecoder

class ChargeBeepListJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeBeepList>() {
 /**
  * Holds a single name, so selectName can only return 0 for it or -1 for anything else.
  */
 private val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode("", ""))

 private val listAdapter: JsonAdapter<List<ChargeBeep>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChargeBeep::class.java), emptySet(), StringDecoder.decode("", ""))

 override fun fromJson(reader: JsonReader): ChargeBeepList {
     var items: List<ChargeBeep>? = null
     reader.beginObject()
     while (reader.hasNext()) {
         // On -1 both the name and its value are skipped, so the reader stays aligned on the next
         // name.
         when (reader.selectName(options)) {
             0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
             -1 -> {
                 // Unknown name, skip it.
                 reader.skipName()
                 reader.skipValue()
             }
         }
     }
     reader.endObject()
     // If the list never appeared, this throws a missing-property error rather than returning an
     // empty list.
     return ChargeBeepList(
     items = items ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
    )
 }

 override fun toJson(writer: JsonWriter, value: ChargeBeepList?) {
     if (value == null) {
         throw NullPointerException(StringDecoder.decode("", ""))
     }
     writer.beginObject()
     writer.name(StringDecoder.decode("", ""))
     listAdapter.toJson(writer, value.items)
     writer.endObject()
 }

 override fun toString(): String = StringDecoder.build("", "", StringBuilder(36), "", "", ')').toString()
}
