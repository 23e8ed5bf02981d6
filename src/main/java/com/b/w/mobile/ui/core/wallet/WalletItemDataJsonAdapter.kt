/*
 * Reads and writes WalletItemData with Moshi, where coin, remain and additional are all required.
 * fromJson collects each field into a nullable local while walking the object and builds the item
 * only after endObject, so fields may arrive in any order. toJson always writes them in the order
 * coin, remain, additional.
 */
package com.b.w.mobile.ui.core.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<WalletItemData>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("coin", "remain", "additional")

    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "coin")

    @JvmField
    val walletAdditionalAdapter: JsonAdapter<WalletAdditional> =
        moshi.adapter(WalletAdditional::class.java, emptySet<Annotation>(), "additional")

    override fun fromJson(reader: JsonReader): WalletItemData {
        reader.beginObject()
        var coin: Int? = null
        var remain: Int? = null
        var additional: WalletAdditional? = null
        while (reader.hasNext()) {
            // Indexes follow the order given to Options.of: 0 is coin, 1 is remain, 2 is
            // additional. If a name repeats, its last value wins.
            when (reader.selectName(options)) {
                0 -> coin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                1 -> remain = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remain", "remain", reader)
                2 -> additional = walletAdditionalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("additional", "additional", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"coin":10000,"remain":3} ends with additional still null, so this throws
        // missingProperty for additional. Had additional been present as JSON null, reading would
        // have failed earlier with unexpectedNull.
        return WalletItemData(
            coin = coin ?: throw Util.missingProperty("coin", "coin", reader),
            remain = remain ?: throw Util.missingProperty("remain", "remain", reader),
            additional = additional ?: throw Util.missingProperty("additional", "additional", reader))
    }

    override fun toJson(writer: JsonWriter, value_: WalletItemData?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value_.coin)
        writer.name("remain")
        intAdapter.toJson(writer, value_.remain)
        writer.name("additional")
        walletAdditionalAdapter.toJson(writer, value_.additional)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalletItemData)"
}
