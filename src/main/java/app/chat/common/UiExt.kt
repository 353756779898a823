package app.chat.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Whether the user may go on here: the action needs a signed-in user. */
fun Fragment.checkLogin(): Boolean = ActionChecks.canPerform()

private val View.statusBarHeight: Int
    get() = resources.getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

/** Moves the view's content below the status bar. */
fun View.fitStatusBarPadding() = setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)

/** Moves the view below the status bar. */
fun View.fitStatusBarMargin() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin += statusBarHeight; layoutParams = it }
}
