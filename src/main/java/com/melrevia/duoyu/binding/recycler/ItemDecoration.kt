/*
 * Sets only the top offset of each child in a vertical RecyclerView; the left, right and bottom
 * offsets stay as RecyclerView passes them. The constructor is private, so instances come from
 * Builder, whose widths default to 0.
 */
package com.melrevia.duoyu.binding.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表的间距：第一项上方留 verticalTopWidth，之后每项上方留 verticalLineWidth（px）
 */
class ItemDecoration private constructor(
    private val verticalTopWidth: Int,
    private val verticalLineWidth: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, keep their offsets
        // unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // With a top width of 24 and a line width of 8, item 0 gets 24 px and every later item
        // gets 8 px.
        outRect.top = if (position == 0) verticalTopWidth else verticalLineWidth
    }

    class Builder {
        private var verticalTopWidth = 0
        private var verticalLineWidth = 0

        fun setVerticalTopWidth(width: Int): Builder {
            verticalTopWidth = width
            return this
        }

        fun setVerticalLineWidth(width: Int): Builder {
            verticalLineWidth = width
            return this
        }

        fun build(): ItemDecoration {
            return ItemDecoration(verticalTopWidth, verticalLineWidth)
        }
    }
}
