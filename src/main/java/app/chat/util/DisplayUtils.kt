/*
 * Screen measures taken from the system Resources, that is, the device display; only getDimen
 * reads the app's own resources.
 */
package app.chat.util

import android.content.res.Resources
import app.chat.config.AppConfig

/** Converts between density-independent pixels and pixels of this screen. */
object DisplayUtils {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which becomes 28.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun statusBarHeight(): Int = Resources.getSystem().run {
        // Looks up the platform's status_bar_height dimen and returns 0 when the id is not found.
        getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) getDimensionPixelSize(it) else 0 }
    }

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getDimen(id: Int): Int = AppConfig.getContext().resources.getDimensionPixelSize(id)
}
