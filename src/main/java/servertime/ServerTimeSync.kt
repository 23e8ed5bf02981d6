/*
 * Estimates server time by subtracting a stored offset from the local clock, and refreshes that
 * offset over HTTP at most every 30 minutes unless forced. The request runs in the process
 * lifecycle scope, and its response goes to TimeCollector, which writes both shared fields.
 */
package servertime

import strings.StringDecoder
import converter.FlowConverters
import scheduler.Schedulers
import http.HttpRequest
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal object ServerTimeSync {
    const val REFRESH_INTERVAL_MS = 1000 * 60 * 30
    // Server timestamp of the last sync, in seconds
    internal var lastServerTime = 0L
    // Difference between local time and server time, in milliseconds
    internal var timeOffset = 0L

    fun fetchServerTime(ignoreInterval: Boolean = false) {
        val currentTime = getServerTime()
        // Because lastServerTime starts at 0, the first call fetches; after that, a fetch runs
        // only once the adjusted time is more than 1,800,000 ms past the last server timestamp.
        if (currentTime - lastServerTime * 1000 > REFRESH_INTERVAL_MS || ignoreInterval) {
            //使用ProcessLifecycleOwner的作用域
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                val request = HttpRequest
                    .create(StringDecoder.decode("", ""))
                    .setScheduler(Schedulers.io())
                val call = FlowConverters.toApiFlow(request, TimeResponseToken())
                // Errors are swallowed, so a failed request keeps the previous offset.
                flow { emit(call.await()) }.catch { }.collect(TimeCollector)
            }
        }
    }

    fun getServerTime(): Long =
        System.currentTimeMillis() - timeOffset

}
