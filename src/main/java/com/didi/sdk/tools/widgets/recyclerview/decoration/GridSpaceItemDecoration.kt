/*
 * Gives each grid cell an equal share of the column gap, and puts the row gap only between rows.
 */
package com.didi.sdk.tools.widgets.recyclerview.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(private val spanCount: Int, private val rowSpacing: Int, private val columnSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        outRect.left = columnSpacing * column / spanCount
        // Left and right always sum to a share of the gap; with spanCount 3 and columnSpacing 30,
        // columns get 0/20, 10/10 and 20/0.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount

        // Items in the first row (position below spanCount) get no top offset.
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
