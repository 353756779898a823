/*
 * getItemOffsets reserves height pixels below every row, and onDraw fills exactly that gap. The
 * two must therefore use the same height.
 */
package app.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.DisplayUtils
import app.chat.util.ResourceUtils
import xunyou.jianjia.com.R

/** A thin line under each row of a list. */
class ListDivider : RecyclerView.ItemDecoration() {
    /**
     * Whatever dp2px returns for half a dp, at least 1 pixel is used, so the line cannot vanish on
     * low-density screens.
     */
    private val height = DisplayUtils.dp2px(0.5f).coerceAtLeast(1)
    private val paint = Paint().apply { color = ResourceUtils.getColor(R.color.button_grey) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val row = parent.getChildAt(i)
            // This uses the row's layout bounds, so the strip covers the offset reserved below
            // that row, across the row's full width.
            c.drawRect(row.left.toFloat(), row.bottom.toFloat(), row.right.toFloat(), (row.bottom + height).toFloat(), paint)
        }
    }
}
