/*
 * Base RecyclerView adapter keeping its rows in an ArrayList. Subclasses supply createBinding and
 * bindItem, which receives a position rather than the element. onCreateViewHolder wraps each new
 * binding in an ArrayListViewHolder. Binds with payloads go to bindPayload, which by default falls
 * back to a full bindItem. Subclasses call the stored click listener themselves.
 */
package app.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseArrayListAdapter<E, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ArrayListViewHolder<VB>>() {

    val items: ArrayList<E> = ArrayList()
    protected var listener: OptionClickListener<E>? = null

    fun addItem(item: E) {
        items.add(item)
        // The new element is last, so with three items after adding, position 2 is reported.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(newItems: List<E>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(newItems)
        // A whole-set notification is needed because clearing may also have removed rows.
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<E>) {
        addItems(newItems, false)
    }

    /**
     * Same effect as addItems(newItems, true).
     */
    fun replaceItems(newItems: List<E>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getItemClickListener(): OptionClickListener<E>? {
        return this@BaseArrayListAdapter.listener
    }

    fun setItemClickListener(listener: OptionClickListener<E>?) {
        this@BaseArrayListAdapter.listener = listener
    }

    /**
     * Writes the same field as setItemClickListener, so whichever is called last wins.
     */
    fun setOnItemClickListener(listener: OptionClickListener<E>?) {
        this@BaseArrayListAdapter.listener = listener
    }

    open fun getItem(position: Int): E? {
        // A position at or past the end gives null; with two items, position 2 gives null.
        if (position >= items.size) return null
        return items[position]
    }

    override fun onBindViewHolder(holder: ArrayListViewHolder<VB>, i: Int) {
        bindItem(holder.binding, i)
    }

    override fun onBindViewHolder(holder: ArrayListViewHolder<VB>, i: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty list when the whole row must be redrawn.
        if (payloads.isEmpty()) {
            bindItem(holder.binding, i)
        } else {
            bindPayload(holder.binding, i, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrayListViewHolder<VB> {
        return ArrayListViewHolder(createBinding(parent, viewType))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun bindItem(binding: VB, position: Int)

    open fun bindPayload(binding: VB, position: Int, payloads: MutableList<Any>) {
        bindItem(binding, position)
    }
}
