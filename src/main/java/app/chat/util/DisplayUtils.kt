package app.chat.util

import android.content.res.Resources

/** Converts between density-independent pixels and pixels of this screen. */
object DisplayUtils {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
