/*
 * Applies each time response to ServerTimeSync. Example: local 1,000,000 ms and server timestamp
 * 990 s give an offset of 10,000 ms.
 */
package servertime

import com.b.w.mobile.ui.core.time.TimeResponse
import kotlinx.coroutines.flow.FlowCollector

internal object TimeCollector : FlowCollector<TimeResponse> {
    override suspend fun emit(value: TimeResponse) = applyResponse(value)

    suspend fun applyResponse(response: TimeResponse) {
        ServerTimeSync.lastServerTime = response.data.timestamp
        ServerTimeSync.timeOffset = System.currentTimeMillis() - response.data.timestamp * 1000
    }

}
