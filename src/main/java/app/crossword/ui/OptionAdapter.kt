/*
 * Shows each option string in a list row and passes a tap on the row to the adapter's listener
 * along with that string.
 */
package app.crossword.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.base.BaseListAdapter

import com.b.w.mobile.ui.crossword.databinding.ItemCrosswordOptionBinding

class OptionAdapter(context: Context) :
    BaseListAdapter<String, ItemCrosswordOptionBinding>(context) {

    override fun bindItem(viewBinding: ItemCrosswordOptionBinding, data: String) {
        viewBinding.tvCrosswordOption.text = data
        // The listener is read when the click happens, so one set after binding still gets taps,
        // and with none set the tap is ignored.
        viewBinding.root.setOnClickListener {
            // 回调事件
            listener?.onOptionClick(data)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCrosswordOptionBinding {
        return ItemCrosswordOptionBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
