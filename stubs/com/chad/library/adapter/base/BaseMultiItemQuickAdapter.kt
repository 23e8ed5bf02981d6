// Stands in for the list adapter library's multi-type adapter (com.chad.library.adapter.base.BaseMultiItemQuickAdapter, 2.x API)
// over RecyclerView.Adapter: each item type inflates its layout; convert() binds a row. Only the members the app calls.
package com.chad.library.adapter.base

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, K : BaseViewHolder>(data: List<T>?) : RecyclerView.Adapter<K>() {
    val data: MutableList<T> = data?.toMutableList() ?: mutableListOf()
    protected lateinit var mContext: Context
    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    fun addData(position: Int, item: T) {
        data.add(position, item)
        notifyItemInserted(position)
    }

    protected abstract fun convert(helper: K?, item: T?)

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].getItemType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        mContext = parent.context
        @Suppress("UNCHECKED_CAST")
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false)) as K
    }

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data[position])
}
