/*
 * Converts LogConfig values to and from a JSON object with six properties: one Int and five nested
 * config objects, each handled by a delegate adapter that the constructor obtains once from the
 * supplied Moshi instance. toJson writes the six properties in a fixed order under names decoded
 * at call time. fromJson matches incoming names against the options table by index and routes each
 * value to the matching delegate. It then builds LogConfig only once all six have been seen. The
 * options table and the delegates are the only shared state; they are set in init and never
 * reassigned.
 */
package com.b.w.ep.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import strings.StringDecoder

public class LogConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LogConfig>() {
    /**
     * The order of names in this table fixes the indices 0 to 5 that selectName returns in
     * fromJson, so reordering or inserting an entry must be mirrored in the when branches there.
     */
    @JvmField
    public val options: JsonReader.Options

    /**
     * Supplies globalSwitch; each delegate below follows the same pattern for one nested config
     * type.
     */
    @JvmField
    public val intAdapter: JsonAdapter<Int>

    @JvmField
    public val portraitConfigAdapter: JsonAdapter<PortraitConfig>

    @JvmField
    public val adConfigAdapter: JsonAdapter<AdConfig>

    @JvmField
    public val startConfigAdapter: JsonAdapter<StartConfig>

    @JvmField
    public val actionConfigAdapter: JsonAdapter<ActionConfig>

    @JvmField
    public val liveTimeLengthConfigAdapter: JsonAdapter<LiveTimeLengthConfig>

    init {
         options = JsonReader.Options.of(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
         // The third argument of moshi.adapter is the property name Moshi uses in error messages
         // if no adapter can be found for the type.
         intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
         portraitConfigAdapter = moshi.adapter<PortraitConfig>(PortraitConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
         adConfigAdapter = moshi.adapter<AdConfig>(AdConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
         startConfigAdapter = moshi.adapter<StartConfig>(StartConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
         actionConfigAdapter = moshi.adapter<ActionConfig>(ActionConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
         liveTimeLengthConfigAdapter = moshi.adapter<LiveTimeLengthConfig>(LiveTimeLengthConfig::class.java, emptySet(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
        }
        

    /**
     * A null top-level value throws NullPointerException instead of writing JSON null. Nested
     * values are handed to their delegates unchanged.
     */
    public override fun toJson(writer: JsonWriter, value: LogConfig?) {
        if(value == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        
             // Every name and value pair must be written between beginObject and the matching
             // endObject, or the writer rejects the output.
             writer.beginObject() 

             writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
             intAdapter.toJson(writer, value.globalSwitch)
        
             writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
             portraitConfigAdapter.toJson(writer, value.portraitConfig)
        
             writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
             adConfigAdapter.toJson(writer, value.adConfig)
        
             writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
             startConfigAdapter.toJson(writer, value.startConfig)
        
             writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
             actionConfigAdapter.toJson(writer, value.actionConfig)
        
             writer.name(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
             liveTimeLengthConfigAdapter.toJson(writer, value.liveTimeLengthConfig)
        
             writer.endObject()
    }
    

     /**
      * All six properties are required. A property that appears with a null value fails inside the
      * loop, while a property that never appears fails only when LogConfig is built.
      */
     override fun fromJson(reader: JsonReader): LogConfig {
        
             reader.beginObject() 
            // Each local starts as null so that, after the loop, null can only mean the name was
            // never matched.
            var globalSwitch: Int? = null
        var portraitConfig: PortraitConfig? = null
        var adConfig: AdConfig? = null
        var startConfig: StartConfig? = null
        var actionConfig: ActionConfig? = null
        var liveTimeLengthConfig: LiveTimeLengthConfig? = null
        while(reader.hasNext()) {
            // selectName returns the position of the current name in options, or -1 when the name
            // matches none of the entries.
            when (reader.selectName(options)) {

                -1 -> { 
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value as the next token. That token
                    // would be read as a name on the next loop turn.
                    reader.skipValue()
                }

                // If a name occurs twice, the later value overwrites the earlier one. An explicit
                // JSON null makes the delegate return null, which raises unexpectedNull at once.
                0 ->
                    globalSwitch = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                

                1 ->
                    portraitConfig = portraitConfigAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                

                2 ->
                    adConfig = adConfigAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                

                3 ->
                    startConfig = startConfigAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                

                4 ->
                    actionConfig = actionConfigAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                

                5 ->
                    liveTimeLengthConfig = liveTimeLengthConfigAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
            }
        }
        
             // Consumes the closing brace. This is valid only after hasNext has returned false.
             reader.endObject() 
            // The arguments are evaluated in the order written, so the first absent property in
            // that order is the one reported. For example, input holding only the globalSwitch
            // name fails with missingProperty for portraitConfig, and the other four are never
            // checked.
            return LogConfig(
                    globalSwitch =  globalSwitch ?: throw JsonUtil.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader), 
                    portraitConfig =  portraitConfig ?: throw JsonUtil.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader), 
                    adConfig =  adConfig ?: throw JsonUtil.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader), 
                    startConfig =  startConfig ?: throw JsonUtil.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader), 
                    actionConfig =  actionConfig ?: throw JsonUtil.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader), 
                    liveTimeLengthConfig =  liveTimeLengthConfig ?: throw JsonUtil.missingProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), reader)
                )
        }
        

     override fun toString(): String {
        // The initial capacity of 31 only sizes the buffer; a longer result still grows it as
        // needed.
        val result = StringBuilder(31)
        result.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        result.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The text ends with a closing parenthesis appended after the two decoded pieces.
        result.append(')')
        return result.toString()
    }
    
}
