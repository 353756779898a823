package app.chat.image

import android.net.Uri
import app.chat.config.AppConfig

object ImageUtils {
    /** The image loader's address of a drawable of this app. */
    fun getUrl(resId: Int): Uri = Uri.parse("res://${AppConfig.getContext().packageName}/$resId")
}
