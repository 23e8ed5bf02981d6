// Stands in for the pull-to-refresh layout (com.scwang.smartrefresh.layout.SmartRefreshLayout, 1.x; not served, and the served 2.x
// is built on the old support library): it lays out its content. The app calls none of its members.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
