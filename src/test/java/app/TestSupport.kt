package app

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chat.config.AppConfig
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import xunyou.jianjia.com.R

/** Starts the server stand-in on the app's configured port (once) and reloads its seed. */
fun startBackend() {
    BackendServer.start(AppConfig.getContext().resources.getInteger(R.integer.server_port))
    BackendServer.reset()
}

/** Runs the main looper until [condition] holds, or fails after [timeoutMillis]. */
fun waitUntil(timeoutMillis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/** Observes the LiveData until its value satisfies [until] and returns that value. */
fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T? {
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        waitUntil { until(value) }
        return value
    } finally {
        removeObserver(observer)
    }
}

/** Opens a page as the app does: NaviHostActivity started with its type and arguments. */
fun openPage(type: com.altaza.FragmentType, args: android.os.Bundle? = null): tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity {
    val context = AppConfig.getContext()
    tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity.start(context, type, args)
    val intent = shadowOf(context as android.app.Application).nextStartedActivity
    return org.robolectric.Robolectric.buildActivity(tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity::class.java, intent).setup().get()
}
