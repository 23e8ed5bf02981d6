package http

import com.google.protobuf.MessageLite
import errors.RequestError
import kotlinx.coroutines.CoroutineDispatcher
import scheduler.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * One HTTP call to the app's server: a protobuf body (POST), form parameters (POST) or nothing (GET).
 * A url that is not absolute is taken relative to [baseUrl].
 */
class HttpRequest private constructor(val url: String) {
    private var body: MessageLite? = null
    private val params = LinkedHashMap<String, String>()
    internal var executor: CoroutineDispatcher = Schedulers.io()
        private set

    fun param(key: String, value: String): HttpRequest {
        params[key] = value
        return this
    }

    fun body(message: MessageLite): HttpRequest {
        body = message
        return this
    }

    fun setScheduler(scheduler: CoroutineDispatcher): HttpRequest {
        executor = scheduler
        return this
    }

    fun hasBody(): Boolean = body != null

    /** Sends the request on the calling thread and returns the answer's bytes. */
    @Throws(RequestError::class)
    fun execute(): ByteArray {
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else baseUrl + url
        try {
            val connection = URL(target).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            val message = body
            val payload: ByteArray? = when {
                message != null -> {
                    connection.setRequestProperty("Content-Type", "application/x-protobuf")
                    connection.setRequestProperty(MESSAGE_HEADER, message.javaClass.name)
                    message.toByteArray()
                }
                params.isNotEmpty() -> {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    params.entries.joinToString("&") {
                        URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                    }.toByteArray()
                }
                else -> null
            }
            if (payload != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(payload) }
            }
            val status = connection.responseCode
            if (status !in 200..299) {
                connection.errorStream?.close()
                throw RequestError(status, connection.responseMessage)
            }
            return connection.inputStream.use { it.readBytes() }
        } catch (e: IOException) {
            throw RequestError(-1, e.toString())
        }
    }

    companion object {
        /** The header that names the message a protobuf body holds (the server's paths are hidden strings). */
        const val MESSAGE_HEADER = "X-Message-Type"
        private const val TIMEOUT_MS = 15_000

        /** The app server's base address: a setting, pointing at this machine unless told otherwise. */
        @JvmStatic
        var baseUrl: String = System.getProperty("app.server.url", "http://127.0.0.1:1443")

        @JvmStatic
        fun create(url: String): HttpRequest = HttpRequest(url)
    }
}
