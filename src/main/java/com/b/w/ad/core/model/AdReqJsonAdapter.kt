/*
 * Converts AdReq objects to and from JSON with Moshi. The constructor gets one delegate adapter
 * from the given Moshi for each property type: an Int-to-String map, a nullable Int list and an
 * AdSlot list. fromJson matches each name in the object against options, hands its value to the
 * matching delegate and skips unknown names, then builds AdReq after endObject. toJson writes the
 * three values through the same delegates.
 */
package com.b.w.ad.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import strings.StringDecoder
import helpers.JsonReaderHelper

class AdReqJsonAdapter(moshi: Moshi) : JsonAdapter<AdReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))

    private val intStringMapAdapter: JsonAdapter<Map<Int, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.javaObjectType, Integer::class.javaObjectType, String::class.java), emptySet(), StringDecoder.decode("", ""))

    private val intListAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.javaObjectType, Integer::class.javaObjectType), emptySet(), StringDecoder.decode("", ""))

    private val adSlotListAdapter: JsonAdapter<List<AdSlot>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, AdSlot::class.java), emptySet(), StringDecoder.decode("", ""))

    /**
     * The map and the slot list are required. A JSON null for either throws unexpectedNull at
     * once, and a missing one throws missingProperty when AdReq is built. The Int list may be null
     * or absent and then stays null.
     */
    override fun fromJson(reader: JsonReader): AdReq {
        var intStringMap: Map<Int, String>? = null
        var intList: List<Int>? = null
        var slots: List<AdSlot>? = null
        JsonReaderHelper.expectObject("", "", reader)
        while (reader.hasNext()) {
            // The index follows the order of the names given to options
            when (reader.selectName(options)) {
                0 -> intStringMap = intStringMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                1 -> intList = intListAdapter.fromJson(reader)
                2 -> slots = adSlotListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)
                -1 -> {
                    // Names not in options give -1 and are not consumed, so both the name and its
                    // value must be skipped to reach the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdReq(intStringMap ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader), intList, slots ?: throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader))
    }

    override fun toJson(writer: JsonWriter, value: AdReq?) {
        // A null AdReq is rejected with an exception rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException(StringDecoder.decode("", ""))
        }
        JsonReaderHelper.writeStart(writer, "", "")
        intStringMapAdapter.toJson(writer, value.intStringMap)
        writer.name(StringDecoder.decode("", ""))
        intListAdapter.toJson(writer, value.intList)
        writer.name(StringDecoder.decode("", ""))
        adSlotListAdapter.toJson(writer, value.slots)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.joinTo("", "", StringBuilder(27), "", "", ')')
}
