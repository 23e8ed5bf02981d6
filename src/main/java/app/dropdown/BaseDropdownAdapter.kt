/*
 * Hides the currently selected entry from the dropdown list by shifting visible positions past it,
 * so the list shows only the other options. A selected index of -1 means no item is hidden.
 * Setting the index refreshes every row, because each visible position after the hidden item then
 * maps to a different item.
 */
package app.dropdown

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.base.BaseListAdapter

abstract class BaseDropdownAdapter<DataType, VB : ViewBinding>(context: Context) :
    BaseListAdapter<DataType, VB>(context) {

    private var selectedIndex: Int = -1


    // Skips over the selected item once position reaches selectedIndex
    override fun getItem(position: Int): DataType {
        return (if (position >= selectedIndex && selectedIndex != -1) {
            items[position + 1]
        } else {
            items[position]
        })
    }

    /**
     * Converts a visible row position to its index in items, using the same rule as getItem. With
     * selectedIndex 2, position 2 becomes 3 and position 1 stays 1.
     */
    fun adjustPosition(position: Int): Int {
        return if (position >= selectedIndex && selectedIndex != -1) {
            position + 1
        } else {
            position
        }
    }

    /**
     * Indexes items directly without the selection shift, so callers must pass a raw index; out of
     * range or -1 gives null.
     */
    fun getItemOrNull(position: Int): DataType? {
        if (position !in items.indices) {
            return null
        }
        return items[position]
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }
}
