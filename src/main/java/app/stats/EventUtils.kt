package app.stats

import android.util.Log

/** Reports a named user event with its attributes to the event log (tag "EventUtils"). */
object EventUtils {
    fun onEvent(name: String, vararg attributes: Pair<String, String>) {
        Log.i("EventUtils", name + attributes.joinToString(prefix = " ") { "${it.first}=${it.second}" })
    }
}
