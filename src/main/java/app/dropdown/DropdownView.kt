/*
 * A text view that opens a PopupWindow holding a RecyclerView below itself when tapped, and closes
 * it on the next tap or an outside touch. Styled attributes read during construction set the row
 * height, the popup's height cap, the collapsed and expanded backgrounds, the popup background and
 * an arrow drawable. onMeasure gives the popup the view's measured width and a height of one row
 * per adapter item, up to the cap. selectItem and updateItem store the chosen position, show its
 * title and pass the index to the adapter so that entry is skipped in the list. setAdapter must be
 * called before the popup can open.
 */
package app.dropdown

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.b.w.mob.ui.chargestation.R
import strings.StringDecoder

class DropdownView<DataType> : AppCompatTextView {

    /**
     * Stays null until setAdapter runs; until then the popup height counts zero items and the
     * popup never opens.
     */
    private var adapter: BaseDropdownAdapter<DataType, *>? = null

    private var dismissing: Boolean = false
    private var maxHeight: Int = 0
    private var itemHeight: Int = 0

    private lateinit var recyclerView: RecyclerView
    private lateinit var popupWindow: PopupWindow

    private var popupShowing: Boolean = true

    /**
     * -1 means no resource was given; each use checks for -1 before calling setBackgroundResource.
     */
    private var collapsedBackgroundRes: Int = -1
    private var expandedBackgroundRes: Int = -1

    private var arrowDrawable: Drawable? = null
    private var popupBackground: Drawable? = null

    /**
     * Raw index into the adapter's items, not a visible row position; -1 means nothing is
     * selected.
     */
    var selectedPosition: Int = -1

    var animateArrow: Boolean = false

    constructor(
        context: Context
    ) : super(context) {
        // Every constructor ends in initAttributes, which assigns the lateinit recyclerView and
        // popupWindow.
        initAttributes(context, null)
    }

    constructor(
        context: Context,
        attrRes: AttributeSet?
    ) : super(context, attrRes) {
        initAttributes(context, attrRes)
    }

    constructor(
        context: Context,
        attrRes: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrRes, defStyleAttr) {
        initAttributes(context, attrRes)
    }

    private fun initAttributes(
        context: Context,
        attrRes: AttributeSet?
    ) {
        popupShowing = true

        val typedArray = context.obtainStyledAttributes(attrRes, R.styleable.DropdownView)

        // Defaults to WRAP_CONTENT when android:height is absent; it is used as the height of each
        // row when sizing the popup.
        itemHeight = typedArray.getLayoutDimension(
            R.styleable.DropdownView_android_height,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The WRAP_CONTENT default marks the popup height as uncapped in computeHeight.
        maxHeight = typedArray.getDimensionPixelSize(
            R.styleable.DropdownView_dropdown_max_height,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        collapsedBackgroundRes = typedArray.getResourceId(
            R.styleable.DropdownView_dropdown_collapsed_background,
            -1
        )
        expandedBackgroundRes = typedArray.getResourceId(
            R.styleable.DropdownView_dropdown_expanded_background,
            -1
        )

        if (typedArray.hasValue(R.styleable.DropdownView_dropdown_popup_background)) {
            popupBackground =
                typedArray.getDrawable(R.styleable.DropdownView_dropdown_popup_background)
        }

        if (typedArray.hasValue(R.styleable.DropdownView_dropdown_arrow)) {
            arrowDrawable = typedArray.getDrawable(R.styleable.DropdownView_dropdown_arrow)
            // The arrow is placed as the end compound drawable at its intrinsic size.
            setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null)
        }

        animateArrow = typedArray.getBoolean(R.styleable.DropdownView_dropdown_animate_arrow, false)
        // Recycled only after every attribute has been read from the array.
        typedArray.recycle()

        // The RecyclerView must exist before the popup, because createPopupWindow uses it as the
        // content view; popupBackground is already read by this point.
        recyclerView = createRecyclerView(context)
        popupWindow = createPopupWindow(context)

    }

    private fun createRecyclerView(
        context: Context
    ): RecyclerView =
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }


    // One row per item, capped at maxHeight unless maxHeight is WRAP_CONTENT
    private fun computeHeight(): Int =
        if (maxHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Example: rows of 48 px, 5 items and a maxHeight of 200 px give 240, capped to 200.
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (itemHeight * (adapter?.itemCount ?: 0))
                .coerceAtMost(maxHeight)
        }

    /**
     * Runs on every dismissal, including outside touches, and restores the arrow and the collapsed
     * background.
     */
    private val dismissListener = PopupWindow.OnDismissListener {
        if (!dismissing) {
            rotateArrow(false)
            if (collapsedBackgroundRes != -1) {
                setBackgroundResource(collapsedBackgroundRes)
            }
        }
    }

    private fun createPopupWindow(
        context: Context
    ): PopupWindow =
        PopupWindow(context).apply {
            contentView = recyclerView
            isOutsideTouchable = true
            // A focusable popup takes input focus while it is showing; together with
            // isOutsideTouchable, a touch outside it dismisses it.
            isFocusable = true
            setOnDismissListener(dismissListener)
            // The popup background is replaced only when the attribute supplied one.
            popupBackground?.let { background ->
                setBackgroundDrawable(background)
            }
        }

    /**
     * Returns null when selectedPosition is -1 or outside the adapter's items.
     */
    fun getSelectedItem(): DataType? =
        adapter?.getItemOrNull(selectedPosition)


    /**
     * Closes the popup, then recalculates its height, since the adapter's item count may change
     * once an item is hidden.
     */
    fun selectItem(title: String, position: Int) {
        selectedPosition = position
        text = title
        dismissPopup()
        adapter?.setSelectedIndex(position)
        updatePopupHeight()
    }

    /**
     * Same as selectItem but leaves the popup open.
     */
    fun updateItem(position: Int, title: String) {
        selectedPosition = position
        adapter?.setSelectedIndex(position)
        text = title
        updatePopupHeight()
    }

    fun setAdapter(adapter: BaseDropdownAdapter<DataType, *>) {
        this.adapter = adapter
        // The adapter is stored both here and on the RecyclerView, so computeHeight and showPopup
        // see its item count.
        recyclerView.adapter = adapter
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The popup width follows the size in the width spec, and the height is recalculated on
        // every measure pass.
        popupWindow.width = MeasureSpec.getSize(widthMeasureSpec)
        popupWindow.height = computeHeight()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // Animates the arrow drawable's level between 0 and 10000
    @SuppressLint("ObjectAnimatorBinding")
    private fun rotateArrow(shouldRotateUp: Boolean) {

        val from: Int
        val to: Int

        if (shouldRotateUp) {
            from = 0
            to = 10000
        } else {
            from = 10000
            to = 0
        }

        // Nothing is animated when no arrow drawable was given.
        arrowDrawable?.let { drawable ->
            val animator = ObjectAnimator.ofInt(drawable, StringDecoder.decode("", ""), from, to)
            animator.start()
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP toggles the popup, and only while the view is enabled and clickable.
        if (event?.action == MotionEvent.ACTION_UP && isEnabled && isClickable) {
            if (!popupWindow.isShowing) {
                showPopup()
            } else {
                dismissPopup()
            }
        }
        // The event is still passed to the superclass, so click handling and its return value stay
        // unchanged.
        return super.onTouchEvent(event)
    }

    private fun showPopup() {

        // With no adapter or no items, the method returns early, so an empty popup never opens.
        if ((adapter?.itemCount ?: 0) <= 0)
            return

        if (expandedBackgroundRes != -1) {
            setBackgroundResource(expandedBackgroundRes)
        }

        if (!dismissing) {
            rotateArrow(true)
        }

        popupShowing = true
        // The popup is anchored directly below this view.
        popupWindow.showAsDropDown(this)
    }

    private fun dismissPopup() {

        if (collapsedBackgroundRes != -1) {
            setBackgroundResource(collapsedBackgroundRes)
        }
        if (!dismissing) {
            rotateArrow(false)
        }
        // Dismissing also fires dismissListener, which restores the arrow and background again.
        popupWindow.dismiss()
    }


    /**
     * Changes only the height; the width is set in onMeasure.
     */
    private fun updatePopupHeight() {
        popupWindow.height = computeHeight()
    }
}
