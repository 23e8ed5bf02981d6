package battery

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The battery picture of the battery-info layout. */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
