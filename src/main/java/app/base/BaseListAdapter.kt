/*
 * Base RecyclerView adapter over a MutableList, parallel to the ArrayList-based adapter, but its
 * bind hooks receive the element itself. The element is looked up as items[i] before bindItem or
 * bindPayload is called. A subclass supplies the binding through createBinding, and
 * onCreateViewHolder wraps it in a ListViewHolder.
 */
package app.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<E, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ListViewHolder<VB>>() {

    val items: MutableList<E> = mutableListOf()
    protected var listener: OptionClickListener<E>? = null

    fun addItem(item: E) {
        items.add(item)
        // The added element sits at index size - 1, so only that row is announced.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(newItems: List<E>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(newItems)
        // With clear set, earlier rows vanish too, so the whole set is refreshed.
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<E>) {
        addItems(newItems, false)
    }

    fun getItemClickListener(): OptionClickListener<E>? {
        return this@BaseListAdapter.listener
    }

    fun setItemClickListener(listener: OptionClickListener<E>?) {
        this@BaseListAdapter.listener = listener
    }

    fun setOnItemClickListener(listener: OptionClickListener<E>?) {
        // Alias of setItemClickListener that sets the same field.
        this@BaseListAdapter.listener = listener
    }

    open fun getItem(position: Int): E? {
        // Out-of-range positions at the end return null.
        if (position >= items.size) return null
        return items[position]
    }

    override fun onBindViewHolder(holder: ListViewHolder<VB>, i: Int) {
        bindItem(holder.binding, items[i])
    }

    override fun onBindViewHolder(holder: ListViewHolder<VB>, i: Int, payloads: MutableList<Any>) {
        // With no payloads a full bind is done, otherwise a partial one.
        if (payloads.isEmpty()) {
            bindItem(holder.binding, items[i])
        } else {
            bindPayload(holder.binding, items[i], payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<VB> {
        return ListViewHolder(createBinding(parent, viewType))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun bindItem(binding: VB, item: E)

    open fun bindPayload(binding: VB, item: E, payloads: MutableList<Any>) {
        bindItem(binding, item)
    }
}
