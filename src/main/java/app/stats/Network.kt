/*
 * Each `execute` queues the request on one shared single-thread executor, so reports run one at a
 * time in submission order. The callback runs on that background thread and receives either
 * `onSuccess` or `onError`, never both.
 */
package app.stats

import errors.ReportError
import errors.RequestError
import http.HttpRequest
import org.json.JSONObject
import java.util.concurrent.Executors

/** One statistics report: the parameters POSTed as a form to [url], the JSON answer handed to [callback]. */
class Network(
    private val url: String,
    private val params: Map<String, Any>,
    private val callback: RequestCallback<JSONObject>
) {
    fun execute() {
        executor.execute {
            val request = HttpRequest.create(url)
            params.forEach { (key, value) -> request.param(key, value.toString()) }
            val result = try {
                JSONObject(String(request.execute(), Charsets.UTF_8))
            } catch (e: RequestError) {
                callback.onError(ReportError(e.code, e.message))
                return@execute
            } catch (e: Exception) {
                callback.onError(ReportError(-1, e.toString()))
                return@execute
            }
            callback.onSuccess(result)
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
