/*
 * Binds HomeFunc items into card rows and shows the adornment image only when its resource id is
 * non-zero. A tap on a row passes that item's alias to the optional HomeFuncListener.
 */
package app.home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.BaseListAdapter
import app.util.hide
import app.util.show

import com.b.w.mob.ui.home.databinding.ItemHomeFuncBinding

class HomeFuncAdapter(context: Context,
                      val clickListener: HomeFuncListener?) :
    BaseListAdapter<HomeFunc, ItemHomeFuncBinding>(context) {

    override fun bindItem(viewBinding: ItemHomeFuncBinding, data: HomeFunc) {
        viewBinding.ivHomeFunc.setImageResource(data.funcIconRes)
        // A zero resource id means no adornment. Hiding the view stops a recycled row from keeping
        // the previous item's image.
        if (data.funcAdornRes != 0) {
            viewBinding.ivHomeFuncAdorn.show()
            viewBinding.ivHomeFuncAdorn.setImageResource(data.funcAdornRes)
        } else {
            viewBinding.ivHomeFuncAdorn.hide()
        }
        viewBinding.tvHomeFuncTitle.setText(data.funcTitle)
        viewBinding.tvHomeFuncHint.setText(data.funcDesc)
        viewBinding.cardHomeFunc.setCardBackgroundColor(data.bgColor)
        // The click handler is replaced on every bind, so a recycled row reports its current
        // item's alias.
        viewBinding.root.setOnClickListener { onItemClick(this, data, it) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemHomeFuncBinding {
        return ItemHomeFuncBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    companion object {
        private fun onItemClick(adapter: HomeFuncAdapter, data: HomeFunc, view: View) {
            // When no listener was given, taps do nothing.
            adapter.clickListener?.onFuncClick(data.funcAlias)
        }
    }
}
