package app.chat

import android.graphics.drawable.Drawable
import android.widget.TextView

object DrawableUtils {
    /** Puts [drawable] at the start of [view]'s text, at its own size. */
    fun setDrawable(view: TextView, drawable: Drawable?) {
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        view.setCompoundDrawablesRelative(drawable, null, null, null)
    }
}
