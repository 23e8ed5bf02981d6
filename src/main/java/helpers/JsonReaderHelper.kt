package helpers

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import strings.StringDecoder

/** The first steps the hand-written JSON adapters share: open the object, and name the first field. */
object JsonReaderHelper {
    @JvmStatic
    fun beginObject(data: String, key: String, reader: JsonReader) {
        reader.beginObject()
    }

    @JvmStatic
    fun beginObject(writer: JsonWriter, data: String, key: String) {
        writer.beginObject()
        writer.name(StringDecoder.decode(data, key))
    }

    @JvmStatic
    fun expectObject(data: String, key: String, reader: JsonReader) = beginObject(data, key, reader)

    @JvmStatic
    fun writeStart(writer: JsonWriter, data: String, key: String) = beginObject(writer, data, key)
}
