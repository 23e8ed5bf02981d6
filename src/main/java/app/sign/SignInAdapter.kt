/*
 * Binds a fixed list of seven sign-in days into rows, showing each day's number and money text.
 * setSelectedDay marks every day up to the given number as received and rebinds all rows. The row
 * at position 6 gets a distinct mark and a highlight.
 */
package app.sign

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseArrayListAdapter
import strings.StringDecoder
import app.util.hide
import app.util.invisible
import app.util.show
import com.b.w.mobile.ui.core.databinding.ItemSignBinding
import com.b.w.mobile.ui.core.signin.SignInData

class SignInAdapter(context: Context) : BaseArrayListAdapter<SignInData, ItemSignBinding>(context) {
    /**
     * These seven items are appended in init. Each item's day number drives the received check,
     * while its list position drives the seventh-day styling.
     */
    val dayItems = arrayListOf(
        SignInData(1, StringDecoder.decode("", "")),
        SignInData(2, StringDecoder.decode("", "")),
        SignInData(3, StringDecoder.decode("", "")),
        SignInData(4, StringDecoder.decode("", "")),
        SignInData(5, StringDecoder.decode("", "")),
        SignInData(6, StringDecoder.decode("", "")),
        SignInData(7, StringDecoder.decode("", "")),
    )

    init {
        appendItems(dayItems)
    }

    /**
     * 0 means no day has been received yet, so every row starts at full opacity.
     */
    private var selectedDay = 0

    override fun bindItem(viewBinding: ItemSignBinding, position: Int) {
        val item = items[position]
        viewBinding.signDay.text = "${item.day}${StringDecoder.decode("", "")}"
        // The seventh day has its own mark and a highlight
        if (position == 6) {
            viewBinding.signMark.invisible()
            viewBinding.signMark7.show()
            viewBinding.signLight.show()
        } else {
            viewBinding.signMark7.invisible()
            viewBinding.signMark.show()
            viewBinding.signLight.invisible()
        }
        viewBinding.signNum.text = item.money
        // Days up to the selected one are already received
        if (item.day <= selectedDay) {
            viewBinding.root.alpha = 0.5f
            viewBinding.signReceived.show()
        } else {
            viewBinding.root.alpha = 1f
            viewBinding.signReceived.hide()
        }
    }

    // Enlarges all but the last character
    private fun buildMoneySpan(text: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(AbsoluteSizeSpan(20, true), 0, text.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun setSelectedDay(dayIndex: Int) {
        selectedDay = dayIndex
        // Rebinds every row, since one call can change the state of any number of days.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count comes from dayItems, not items, so it stays 7 even if more items are appended.
        return dayItems.size
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSignBinding {
        return ItemSignBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
