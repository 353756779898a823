/*
 * Rebuilds its child rows from the adapter whenever the adapter, the visible count or the current
 * item changes. The current item is centred at full opacity and the other rows are faded. Touch
 * moves are turned into whole-row steps using the first row's height.
 */
package app.chat.ui.wheel.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.chat.ui.wheel.widget.adapters.ArrayWheelAdapter

/** Shows [visibleItems] rows around the current item; dragging up or down moves it a row at a time. */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var viewAdapter: ArrayWheelAdapter<*>? = null
        set(value) { field = value; currentItem = 0 }
    var visibleItems = 5
        set(value) { field = value; fill() }
    var currentItem = 0
        set(value) { field = value.coerceIn(0, maxOf(0, (viewAdapter?.itemsCount ?: 0) - 1)); fill() }
    private var lastY = 0f

    init {
        orientation = VERTICAL
    }

    private fun fill() {
        removeAllViews()
        val adapter = viewAdapter ?: return
        // With visibleItems 5 and currentItem 0 the indexes run from -2 to 2; the adapter draws
        // empty rows for -2 and -1, which keeps item 0 in the middle.
        for (index in currentItem - visibleItems / 2..currentItem + visibleItems / 2) {
            addView(adapter.getItem(index, this).apply { alpha = if (index == currentItem) 1f else 0.4f })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This is 0 before any row is laid out, and every move is ignored until then.
        val rowHeight = getChildAt(0)?.height ?: 0
        // Any non-move event, including the initial down, resets the drag anchor.
        if (event.action != MotionEvent.ACTION_MOVE) {
            lastY = event.y
        } else if (rowHeight > 0 && ((lastY - event.y) / rowHeight).toInt() != 0) {
            val rows = ((lastY - event.y) / rowHeight).toInt()
            currentItem += rows
            // Keeps the leftover fraction: with 48 px rows, a 110 px drag up moves 2 rows and
            // leaves 14 px toward the next.
            lastY -= rows * rowHeight
        }
        // Consumes every event so that the move events keep arriving.
        return true
    }
}
