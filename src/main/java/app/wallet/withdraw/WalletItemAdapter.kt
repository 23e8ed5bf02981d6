/*
 * Lists payout choices measured in coins and greys out those whose flag has been marked as
 * withdrawn. submit appends to the list or, with clear, replaces it; setFlag records a flag and
 * redraws every row; a tap hands the row's item to the listener.
 */
package app.wallet.withdraw

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.format
import com.b.w.mobile.ui.core.databinding.ItemWalletWithdrawBinding
import com.b.w.mobile.ui.core.wallet.WalletItemData

/**
 * 提现金额列表; a withdrawn item (its flag set) is shown done and can't be picked again
 */
class WalletItemAdapter(private val context: Context, private val listener: WalletItemListener) :
    RecyclerView.Adapter<WalletItemAdapter.Holder>() {

    class Holder(val binding: ItemWalletWithdrawBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<WalletItemData>()
    /**
     * Flags only accumulate, so submitting a new list, even with clear, keeps earlier marks. A
     * null flag marks every item whose flag is null.
     */
    private val withdrawnFlags = mutableSetOf<String?>()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<WalletItemData>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFlag(flag: String?) {
        withdrawnFlags.add(flag)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemWalletWithdrawBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val withdrawn = item.additional.flag in withdrawnFlags
        // Coins are divided by 10000, so 15000 coins become 1.5 before formatting.
        holder.binding.tvWalletItemCoin.text = (item.coin / 10000f).format(1).toString()
        // A disabled row swallows taps, so the listener set below never fires for it.
        holder.binding.root.isEnabled = !withdrawn
        holder.binding.root.alpha = if (withdrawn) 0.4f else 1f
        holder.binding.root.setOnClickListener { listener.onWalletItemSelected(item) }
    }

    override fun getItemCount(): Int = items.size
}
