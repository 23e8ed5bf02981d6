// Stands in for the list adapter library's row holder (com.chad.library.adapter.base.BaseViewHolder, 2.x API). Only the members the app calls.
package com.chad.library.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The ids of the row's views whose clicks count as child clicks. */
    val childClickViewIds = LinkedHashSet<Int>()

    fun <T : View> getView(id: Int): T = itemView.findViewById(id)

    fun addOnClickListener(id: Int): BaseViewHolder {
        childClickViewIds.add(id)
        return this
    }
}
