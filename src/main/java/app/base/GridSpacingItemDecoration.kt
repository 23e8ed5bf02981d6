/*
 * Sets each grid cell's offsets so that every column gets the same share of the horizontal gaps.
 */
package app.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid; a span count of 0 takes the grid's own.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int = 0,
    private val horizontalSpacing: Int = 0,
    private val verticalSpacing: Int = horizontalSpacing,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // A spanCount of 0 or less falls back to the GridLayoutManager's count, and to 1 for any
        // other layout manager.
        val spans = if (spanCount > 0) spanCount else (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Assumes every item takes exactly one span.
        val column = position % spans
        if (includeEdge) {
            // With 3 spans and a spacing of 30, columns 0, 1 and 2 get left/right offsets of
            // 30/10, 20/20 and 10/30, which is 40 each.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spans
            outRect.right = (column + 1) * horizontalSpacing / spans
            if (position < spans) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            // With 3 spans and a spacing of 30, the columns get 0/20, 10/10 and 20/0, so the outer
            // edges stay flush.
            outRect.left = column * horizontalSpacing / spans
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spans
            if (position >= spans) outRect.top = verticalSpacing
        }
    }
}
