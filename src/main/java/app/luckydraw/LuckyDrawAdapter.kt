/*
 * Shows each CashItem as a list row with its amount, hides rows whose item is disabled, and marks
 * at most one row as selected by swapping its background. selectedIndex is the shared state.
 * bindItem and bindPayload both compare it with the item's position. setSelectedIndex changes it
 * and calls notifyItemChanged with payload 1 only on the old and new positions.
 */
package app.luckydraw

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseListAdapter
import app.util.hide
import app.util.show
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemLuckyDrawBinding
import strings.StringDecoder
import logging.Logger

class LuckyDrawAdapter(context: Context) : BaseListAdapter<CashItem, ItemLuckyDrawBinding>(context) {
    @JvmField
    var selectedIndex: Int = -1
    override fun bindItem(viewBinding: ItemLuckyDrawBinding, data: CashItem) {
        if(data.cashNum == 0){
            viewBinding.tvLuckyDrawItemNum.text = StringDecoder.decode("", "")
        }else if(data.cashNum % 100 == 0){
            // Whole multiples of 100 print without decimals, so 300 shows "3".
            viewBinding.tvLuckyDrawItemNum.text = "${data.cashNum / 100}"
        }else{
            // Other amounts use float division, so 250 shows "2.5" and 5 shows "0.05".
            viewBinding.tvLuckyDrawItemNum.text = "${data.cashNum / 100f}"
        }
        if(data.enable){
            viewBinding.root.show()
        }else{
            viewBinding.root.hide()
        }
        // The position is found by reference identity (===) with a linear scan on every bind, so
        // an equal but distinct CashItem does not count as this row.
        if(selectedIndex == items.indexOfFirst { it === data }){
            viewBinding.ivLuckyDrawItemBg.setImageResource(R.drawable.bg_lucky_draw_item_selected)
        }else{
            viewBinding.ivLuckyDrawItemBg.setImageResource(R.drawable.bg_lucky_draw_item_normal)
        }
    }

    override fun bindPayload(viewBinding: ItemLuckyDrawBinding, data: CashItem, payloads: MutableList<Any>) {
        if(selectedIndex == items.indexOfFirst { it === data }){
            viewBinding.ivLuckyDrawItemBg.setImageResource(R.drawable.bg_lucky_draw_item_selected)
        }else{
            viewBinding.ivLuckyDrawItemBg.setImageResource(R.drawable.bg_lucky_draw_item_normal)
        }
    }

    fun setSelectedIndex(selectIndex: Int) {
        Logger.logger.log(StringDecoder.decode("", "") + selectIndex)
        // Reselecting the current index returns before any rebind.
        if (selectedIndex == selectIndex) return
        val previous = selectedIndex
        selectedIndex = selectIndex
        // payload 1 asks for a selection-only rebind
        if(previous >= 0){
            notifyItemChanged(previous, 1)
        }
        // A negative index clears the selection, so only the previous row gets rebound.
        if (selectedIndex >= 0){
            notifyItemChanged(selectedIndex, 1)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemLuckyDrawBinding {
        return ItemLuckyDrawBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
