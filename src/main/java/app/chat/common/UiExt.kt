package app.chat.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.chat.util.DisplayUtils
import core.chat.data.ObserverUtils

/** Whether the user may go on here: the action needs a signed-in user. */
fun Fragment.checkLogin(): Boolean = ActionChecks.canPerform()

private val statusBarHeight get() = DisplayUtils.statusBarHeight()

/** Moves the view's content below the status bar. */
fun View.fitStatusBarPadding() = setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)

/** Moves the view below the status bar. */
fun View.fitStatusBarMargin() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin += statusBarHeight; layoutParams = it }
}

/** Removes every observer of this LiveData. */
fun LiveData<*>.removeObserver() = ObserverUtils.remove(this)
