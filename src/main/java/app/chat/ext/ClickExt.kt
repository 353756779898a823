package app.chat.ext

import android.os.SystemClock
import android.view.View

/** Tells a click that follows the last one too soon, app-wide. */
object ClickGuard {
    private const val WINDOW_MS = 500L
    private var last = -WINDOW_MS

    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - last in 0 until WINDOW_MS) return true
        last = now
        return false
    }
}

/** A click listener that ignores a fast second click. */
fun View.onSingleClick(action: (View) -> Unit) = setOnClickListener { if (!ClickGuard.isFastClick()) action(it) }
