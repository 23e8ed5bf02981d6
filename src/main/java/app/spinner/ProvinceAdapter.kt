/*
 * Shows provinces in a dropdown list by inflating one ItemSpinnerBinding per row and writing the
 * province name into it. A tap on a row passes that row's ProvinceData to the listener supplied by
 * the base adapter.
 */
package app.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dropdown.BaseDropdownAdapter
import com.b.w.mob.ui.chargestation.ProvinceData
import com.b.w.mob.ui.chargestation.databinding.ItemSpinnerBinding

class ProvinceAdapter(context: Context) :
    BaseDropdownAdapter<ProvinceData, ItemSpinnerBinding>(context) {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSpinnerBinding {
        // attachToRoot is false because the parent list attaches the row itself.
        return ItemSpinnerBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun bindItem(
        viewBinding: ItemSpinnerBinding,
        data: ProvinceData
    ) {
        viewBinding.tvSpinnerItem.text = data.provinceName
        // The click listener is set again on every bind, so a reused row reports the data it
        // currently shows.
        viewBinding.root.setOnClickListener { dispatchSelection(data) }
    }

    private fun dispatchSelection(data: ProvinceData) {
        // Does nothing when no listener is set.
        listener?.onOptionClick(data)
    }
}
