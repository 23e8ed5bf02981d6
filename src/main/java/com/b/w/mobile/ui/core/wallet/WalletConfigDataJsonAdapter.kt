/*
 * Converts WalletConfigData to and from a JSON object with Moshi, where all three properties are
 * optional. fromJson collects coin, list and updateTime by option index and skips any other key
 * along with its value. toJson writes them back in that same order.
 */
package com.b.w.mobile.ui.core.wallet

import helpers.JsonReaderHelper
import strings.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WalletConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<WalletConfigData>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))

    /**
     * This adapter is asked for the boxed Integer type, so coin can be read and written as null.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), StringDecoder.decode("", ""))

    /**
     * Because the type is parameterized as a list of WalletItemData, Moshi supplies a collection
     * adapter that decodes each element with the WalletItemData adapter held by the same Moshi.
     */
    @JvmField
    val listAdapter: JsonAdapter<List<WalletItemData>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, WalletItemData::class.java), emptySet<Annotation>(), StringDecoder.decode("", ""))

    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), StringDecoder.decode("", ""))

    /**
     * No property is required: a key that is absent or holds null leaves its local null, and that
     * null is carried into the result. For example, an empty object yields WalletConfigData(null,
     * null, null), and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): WalletConfigData {
        JsonReaderHelper.beginObject("", "", reader)
        var coin: Int? = null
        var list: List<WalletItemData>? = null
        var updateTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coin = intAdapter.fromJson(reader)
                1 -> list = listAdapter.fromJson(reader)
                2 -> updateTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletConfigData(
                coin = coin,
                list = list,
                updateTime = updateTime)
    }

    /**
     * A null WalletConfigData throws NullPointerException. Otherwise the three values are written,
     * with nulls handed to the delegates as they are.
     */
    override fun toJson(writer: JsonWriter, value_: WalletConfigData?) {
        value_ ?: throw NullPointerException(StringDecoder.decode("", ""))
        JsonReaderHelper.beginObject(writer, "", "")
        intAdapter.toJson(writer, value_.coin)
        writer.name(StringDecoder.decode("", ""))
        listAdapter.toJson(writer, value_.list)
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    override fun toString(): String {
        return StringDecoder.build("", "", StringBuilder(38), "", "", ')')
    }
}
