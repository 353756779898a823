/*
 * Builds one equal-width, centred text tab per entry of a string-array resource and remembers the
 * selected index. On a change it recolours every tab and passes the new index to a single
 * listener. Nothing is selected until select is first called, because selected starts at -1.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import xunyou.jianjia.com.R

/** The main screen's bottom tabs: recommend, nearby, messages. */
class StreamMainTabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ((Int) -> Unit)? = null
    private val tabs = context.resources.getStringArray(R.array.main_tabs).mapIndexed { index, title ->
        TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            textSize = 15f
            setOnClickListener { select(index) }
            // A width of 0 with weight 1 splits the row evenly; tabs are added in array order, so
            // tab i has index i.
            addView(this, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    var selected = -1
        private set

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun select(index: Int) {
        // Selecting the current tab again returns early, so the listener fires only on a change.
        if (index == selected) return
        selected = index
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(context, if (i == index) R.color.button_accent else R.color.text_dark))
        }
        // The listener is null until it is set, so a select made before then changes the colours
        // but notifies no one.
        listener?.invoke(index)
    }
}
