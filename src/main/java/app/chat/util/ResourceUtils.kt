package app.chat.util

import app.chat.config.AppConfig

object ResourceUtils {
    fun getString(id: Int): String = AppConfig.getContext().getString(id)
}
