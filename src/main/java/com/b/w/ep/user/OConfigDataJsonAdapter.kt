/*
 * Converts OConfigData to and from a JSON object with Moshi, using one required long timestamp,
 * one optional GlobalOConfig and ten optional SceneOConfig entries. When reading, the code matches
 * each name against a fixed options table and stores the value in a local variable chosen by the
 * table index. After the object closes, it builds OConfigData and fails if no timestamp was seen.
 * When writing, it emits all twelve names in a fixed order through the same child adapters. The
 * options table, the `when` branch indices and the constructor argument order must all stay
 * aligned.
 */
package com.b.w.ep.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringDecoder

class OConfigDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<OConfigData>() {
    /**
     * selectName returns the position of a matched name in this list, so entry order defines the
     * indices 0 to 11 handled in fromJson. Reordering or inserting entries without updating the
     * `when` branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * Child adapters are looked up once, when this adapter is constructed, and are reused for
     * every read and write.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val nullableGlobalOConfigAdapter: JsonAdapter<GlobalOConfig> =
            moshi.adapter(GlobalOConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * A single SceneOConfig adapter is shared by all ten scene fields, because they all have the
     * same type.
     */
    private val nullableSceneOConfigAdapter: JsonAdapter<SceneOConfig> =
            moshi.adapter(SceneOConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun fromJson(reader: JsonReader): OConfigData {
        // Every local starts as null, so after the loop a null still marks a name that never
        // appeared. For the nullable configs it can also mark an explicit JSON null.
        var timestamp: Long? = null
        var globalConfig: GlobalOConfig? = null
        var homeConfig: SceneOConfig? = null
        var quitShowConfig: SceneOConfig? = null
        var batteryChargeConfig: SceneOConfig? = null
        var screenOnConfig: SceneOConfig? = null
        var unlockConfig: SceneOConfig? = null
        var wifiConfig: SceneOConfig? = null
        var installConfig: SceneOConfig? = null
        var unInstallConfig: SceneOConfig? = null
        var updateConfig: SceneOConfig? = null
        var timerConfig: SceneOConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A timestamp that is present but decodes to null fails here with unexpectedNull.
                // This is a different error from the missingProperty thrown when the name is
                // absent.
                0 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
                )
                // If a name appears more than once, each later occurrence overwrites the earlier
                // value, so the last one wins.
                1 -> globalConfig = nullableGlobalOConfigAdapter.fromJson(reader)
                2 -> homeConfig = nullableSceneOConfigAdapter.fromJson(reader)
                3 -> quitShowConfig = nullableSceneOConfigAdapter.fromJson(reader)
                4 -> batteryChargeConfig = nullableSceneOConfigAdapter.fromJson(reader)
                5 -> screenOnConfig = nullableSceneOConfigAdapter.fromJson(reader)
                6 -> unlockConfig = nullableSceneOConfigAdapter.fromJson(reader)
                7 -> wifiConfig = nullableSceneOConfigAdapter.fromJson(reader)
                8 -> installConfig = nullableSceneOConfigAdapter.fromJson(reader)
                9 -> unInstallConfig = nullableSceneOConfigAdapter.fromJson(reader)
                10 -> updateConfig = nullableSceneOConfigAdapter.fromJson(reader)
                11 -> timerConfig = nullableSceneOConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must be called only after hasNext returns false. It consumes the closing brace
        // so the reader is positioned correctly for the caller.
        reader.endObject()
        // Timestamp is the only required field. For example, reading `{}` skips the loop entirely,
        // timestamp stays null, and missingProperty is thrown here. All the config fields may
        // remain null.
        return OConfigData(
                timestamp = timestamp ?: throw Util.missingProperty(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader
                ),
                globalConfig = globalConfig,
                homeConfig = homeConfig,
                quitShowConfig = quitShowConfig,
                batteryChargeConfig = batteryChargeConfig,
                screenOnConfig = screenOnConfig,
                unlockConfig = unlockConfig,
                wifiConfig = wifiConfig,
                installConfig = installConfig,
                unInstallConfig = unInstallConfig,
                updateConfig = updateConfig,
                timerConfig = timerConfig
        )
    }

    override fun toJson(writer: JsonWriter, oConfigData: OConfigData?) {
        if (oConfigData == null) {
            // A null OConfigData is rejected with an exception instead of being written as a JSON
            // null.
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write. The pairs follow the same
        // field order as the options table.
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        longAdapter.toJson(writer, oConfigData.timestamp)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Null config fields are passed straight to the child adapter, which decides how a null
        // value is written.
        nullableGlobalOConfigAdapter.toJson(writer, oConfigData.globalConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.homeConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.quitShowConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.batteryChargeConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.screenOnConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.unlockConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.wifiConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.installConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.unInstallConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.updateConfig)
        writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        nullableSceneOConfigAdapter.toJson(writer, oConfigData.timerConfig)
        writer.endObject()
    }

    /**
     * Builds a fixed description from two decoded pieces and a closing parenthesis. The capacity
     * of 33 is only an initial size, and the builder grows if the text is longer.
     */
    override fun toString(): String {
        return StringBuilder(33)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(')').toString()
    }
}
