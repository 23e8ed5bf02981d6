/*
 * Converts PriceAD to and from a JSON object with three members, two integers and a list of
 * ADData, through Moshi. fromJson accepts the members in any order, matches each name against
 * options by index, and builds PriceAD only once the object has closed. toJson writes the same
 * three members in a fixed order. Integer and list conversion go to adapters taken from the Moshi
 * instance when the adapter is constructed.
 */
package com.b.w.ad.core.model

import strings.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PriceADJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAD>() {
    /**
     * Index 0, 1 and 2 of these names feed low, high and items in fromJson's when, so reordering
     * the names changes which field each JSON member fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), StringDecoder.decode("", ""))

    /**
     * The type is built as a parameterized MutableList of ADData, which Moshi resolves to the list
     * adapter used for the items field.
     */
    private val listAdapter: JsonAdapter<List<ADData>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ADData::class.java
            ), emptySet(), StringDecoder.decode("", "")
        )

    override fun fromJson(reader: JsonReader): PriceAD {
        // Each field starts as null so that a member missing from the input can be detected after
        // the loop; if a member appears twice, the later value overwrites the earlier one.
        var low: Int? = null
        var high: Int? = null
        var items: List<ADData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any name that is not in options.
            when (reader.selectName(options)) {
                0x00 -> {
                    low =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode(
                                "",
                                ""
                            ), reader
                        )
                }
                0x01 -> {
                    high =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode(
                                "",
                                ""
                            ), reader
                        )
                }
                // An explicit JSON null for any of the three members throws here instead of being
                // stored.
                0x02 -> items = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    reader
                )
                //用于忽略结构中没有对象属性   结构对应不一致可直接忽略
                -0x01 -> {
                    // The unknown name and then its value must both be consumed, or the next
                    // hasNext and selectName would read the leftover value.
                    reader.skipName()
                    reader.skipValue()
                } //name---跳过没用属性
            }
        }
        reader.endObject()
        // Any field still null after the object ends means that member was absent, and
        // missingProperty is thrown. For example, an object that has only the two integer members
        // fails on items.
        return PriceAD(low ?: throw missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            high ?: throw missingProperty(StringDecoder.decode("","") , StringDecoder.decode("",""), reader),
            items ?: throw missingProperty(StringDecoder.decode("",""), StringDecoder.decode("",""), reader))
    }

    override fun toJson(writer: JsonWriter, value: PriceAD?) {
        // A null PriceAD is rejected instead of being written as JSON null.
        value ?: throw NullPointerException(StringDecoder.decode("",""))
        writer.beginObject()
        writer.name(StringDecoder.decode("",""))
        intAdapter.toJson(writer, value.low)
        writer.name(StringDecoder.decode("",""))
        intAdapter.toJson(writer, value.high)
        writer.name(StringDecoder.decode("",""))
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build("", "", StringBuilder(29),
        "", "", ')')
}
