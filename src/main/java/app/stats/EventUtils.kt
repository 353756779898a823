/* Stand-in for the analytics service, which is not part of this project: events are written to the log. */
package app.stats

import android.util.Log

/** Reports a named user event with its attributes to the event log (tag "EventUtils"). */
object EventUtils {
    fun onEvent(name: String, vararg attributes: Pair<String, String>) {
        Log.i("EventUtils", name + attributes.joinToString(prefix = " ") { "${it.first}=${it.second}" })
    }
}
