package api

import com.b.w.ui.core.proto.Response
import com.google.protobuf.MessageLite
import errors.RequestError
import http.HttpRequest
import json.JsonHelper
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A server call whose answer is read as [type] when awaited. A protobuf call answers a
 * [Response.CommonResponse]; asked for another message, the envelope's data is read as that message.
 * A call without a protobuf body answers JSON.
 */
class ApiFlow<T>(private val request: HttpRequest, private val type: Type) {

    suspend fun await(): T = withContext(request.executor) { read(request.execute()) }

    @Suppress("UNCHECKED_CAST")
    private fun read(bytes: ByteArray): T {
        val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
        if (!MessageLite::class.java.isAssignableFrom(raw)) {
            return JsonHelper.instance.adapter<T>(type).fromJson(String(bytes, Charsets.UTF_8))
                ?: throw RequestError(-1, "empty answer")
        }
        if (raw == Response.CommonResponse::class.java || !request.hasBody()) {
            return parse(raw, bytes) as T
        }
        val envelope = Response.CommonResponse.parseFrom(bytes)
        if (envelope.code != 200) throw RequestError(envelope.code, envelope.msg)
        return parse(raw, envelope.data.value.toByteArray()) as T
    }

    private fun parse(raw: Class<*>, bytes: ByteArray): Any =
        raw.getMethod("parseFrom", ByteArray::class.java).invoke(null, bytes)!!
}
