package com.b.w.ad.baidu

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.baidu.mobads.sdk.api.IBasicCPUData

/** One content item of the feed: shows the item's title. */
class BaiduCpuAdView(context: Context) : FrameLayout(context) {
    private val title = TextView(context).also { addView(it) }

    fun setData(data: IBasicCPUData) {
        title.text = data.title
    }
}
