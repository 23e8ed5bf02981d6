/*
 * Binds withdraw entities to rows, showing each amount converted from fen and highlighting the row
 * at selectedPosition. setData swaps in a whole new list, and a tap hands that row's entity to the
 * listener.
 */
package app.wallet.withdraw

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.format
import com.b.w.mobile.ui.core.databinding.ItemWalletV2Binding

/**
 * 提现项列表 (钱包 v2); the selected item is marked
 */
class WalletAdapter(private val context: Context, private val listener: WithdrawItemListener) :
    RecyclerView.Adapter<WalletAdapter.Holder>() {

    class Holder(val binding: ItemWalletV2Binding) : RecyclerView.ViewHolder(binding.root)

    var items: List<WalletItemEntity> = emptyList()
        private set

    /**
     * Defaults to the first row; a tap updates it, but rows show the change only when they are
     * bound again.
     */
    var selectedPosition = 0

    fun setData(list: List<WalletItemEntity>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemWalletV2Binding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // cash is in fen, so 150 becomes 1.5 before formatting.
        holder.binding.tvWalletV2ItemCash.text = (item.cash / 100f).format(1).toString()
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.root.alpha = if (position == selectedPosition) 1f else 0.6f
        holder.binding.root.setOnClickListener {
            // Read at tap time because the bound position can be stale after list changes.
            selectedPosition = holder.bindingAdapterPosition
            listener.onWithdrawItemSelected(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
