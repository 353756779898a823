/*
 * Static helpers that binding expressions call to set a view's click listener, visibility, and
 * start or end margin.
 */
package lib.common

import android.view.View
import android.view.ViewGroup
import app.chat.util.DisplayUtils

/** The app's own binding adapters that the generated bindings call. */
object BindingAdapters {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // false maps to GONE, not INVISIBLE, so a hidden view also gives up its space in the
        // layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** [dp] in density-independent pixels. */
    @JvmStatic
    fun setMarginStart(view: View, dp: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart = DisplayUtils.dp2px(dp.toFloat()); view.layoutParams = it }
    }

    /**
     * As with the start margin, dp is converted to pixels, and a view whose layout params carry no
     * margins is left unchanged.
     */
    @JvmStatic
    fun setMarginEnd(view: View, dp: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginEnd = DisplayUtils.dp2px(dp.toFloat()); view.layoutParams = it }
    }
}
