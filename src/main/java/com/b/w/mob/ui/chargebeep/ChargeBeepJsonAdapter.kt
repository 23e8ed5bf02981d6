/*
 * Converts JSON objects to and from ChargeBeep using Moshi. Reading matches each key against a
 * fixed table of eight names and fills local variables with the shared string, int and boolean
 * adapters. It then builds the object through the primary constructor when the playing key was
 * present, or otherwise through a reflective defaults constructor. That constructor is looked up
 * once and then cached. Writing always emits all eight properties in the same order.
 */
package com.b.w.mob.ui.chargebeep

import strings.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ChargeBeepJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeBeep>() {

    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so index 0
     * feeds title through to index 7 for playing. Reordering them without changing the when
     * branches would send values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), StringDecoder.decode("", ""))


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), StringDecoder.decode("", ""))


    private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), StringDecoder.decode("", ""))


    /**
     * Holds the reflective defaults constructor after its first lookup. It is volatile so that
     * other threads see the stored reference; two threads may still both look it up, and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ChargeBeep>? = null


      /**
       * A key whose value is JSON null fails at once with unexpectedNull. A required key that
       * never appears fails after the object ends, with missingProperty. A repeated key overwrites
       * the earlier value. Unknown keys are ignored.
       */
      public override fun fromJson(reader: JsonReader): ChargeBeep {
        var title: String? = null
        var time: String? = null
        var btnText: String? = null
        var bgImg: String? = null
        var mp3Url: String? = null
        var num: String? = null
        var num1: Int? = null
        var playing: Boolean = false
        // Each set bit marks a constructor parameter that should take its class default. Only bit
        // 7, for playing, is ever cleared here.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
          // selectName returns -1 for any name not in options. That name and its whole value are
          // skipped, so nested unknown data does not break the loop.
          when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }

            0 -> title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

            1 -> time = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

            2 -> btnText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

            3 -> bgImg = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

            4 -> mp3Url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

            5 -> num = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

            6 -> num1 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

            7 -> {
              playing = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader)

              // Clearing bit 7 records that playing came from the JSON: -1 and 0x80.inv() gives
              // 0xFFFFFF7F, which is -129, the value tested below.
              mask = mask and 0x80.inv()
            }
          }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used
        if (mask == -129) {
          return ChargeBeep(
            title = title ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            time = time ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            btnText = btnText ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            bgImg = bgImg ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            mp3Url = mp3Url ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            num = num ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            num1 = num1 ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
            playing = playing
          )
        }
        // Looks up the Kotlin defaults constructor with the eight property types plus the int mask
        // and the marker class. The lookup order here must match the parameter order of
        // ChargeBeep's constructor.
        val localConstructor: Constructor<ChargeBeep> = this.constructorRef ?: ChargeBeep::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        // The required properties are still checked for null here. The mask tells the constructor
        // which defaults to apply, and null fills the marker slot.
        return localConstructor.newInstance(title ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
          time ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
          btnText ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
          bgImg ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
          mp3Url ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
          num ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
          num1 ?:
            throw Util.missingProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""), reader),
          playing,
          mask,
          null)
      }

      /**
       * A null value is rejected with an exception rather than written as JSON null. The num1 and
       * playing properties go through the primitive adapters, and the other six go through the
       * string adapter.
       */
      public override fun toJson(writer: JsonWriter, value_: ChargeBeep?) {
        if (value_ == null) {
          throw NullPointerException(StringDecoder.decode("", ""))
        }
        writer.beginObject()
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.title)
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.time)
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.btnText)
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.bgImg)
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.mp3Url)
        writer.name(StringDecoder.decode("", ""))
        stringAdapter.toJson(writer, value_.num)
        writer.name(StringDecoder.decode("", ""))
        intAdapter.toJson(writer, value_.num1)
        writer.name(StringDecoder.decode("", ""))
        booleanAdapter.toJson(writer, value_.playing)
        writer.endObject()
      }

      /**
       * Builds the adapter's description from two decoded pieces and a closing parenthesis. The
       * starting capacity of 32 is only a buffer size hint and does not limit the length.
       */
      public override fun toString(): String = StringBuilder(32).apply {
        append(StringDecoder.decode("", ""))
        append(StringDecoder.decode("", ""))
        append(')')
      }.toString()
    }
