/*
 * Shows a view, or hides it so it takes no space.
 */
package app.chat.util

import android.view.View

object VisibilityUtils {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
