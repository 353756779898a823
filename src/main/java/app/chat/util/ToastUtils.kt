/*
 * Shows text in a short toast on the app context.
 */
package app.chat.util

import android.widget.Toast
import app.chat.config.AppConfig

object ToastUtils {
    fun show(text: String) {
        Toast.makeText(AppConfig.getContext(), text, Toast.LENGTH_SHORT).show()
    }
}
