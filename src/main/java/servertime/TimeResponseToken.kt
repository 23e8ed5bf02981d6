/*
 * Typed callback that lets FlowConverters.toApiFlow produce TimeResponse values for the time
 * request.
 */
package servertime

import callback.BaseCallback
import com.b.w.mobile.ui.core.time.TimeResponse

internal class TimeResponseToken : BaseCallback<TimeResponse>()
