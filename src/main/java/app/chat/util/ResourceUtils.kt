/*
 * Reads strings, colors and whole-pixel dimensions by resource id, using the app context that
 * AppConfig gives.
 */
package app.chat.util

import app.chat.config.AppConfig

object ResourceUtils {
    fun getString(id: Int): String = AppConfig.getContext().getString(id)

    fun getColor(id: Int): Int = AppConfig.getContext().getColor(id)

    /** A dimension in whole px. */
    fun getDimen(id: Int): Int = AppConfig.getContext().resources.getDimensionPixelSize(id)
}
