package app.chat.util

import android.util.Log
import app.chat.event.EventType

/**
 * Builds one event report and writes it to the event log (tag "EventTracker").
 */
class EventTracker private constructor(private val type: EventType) {
    private var value = ""
    private var flag = true

    fun value(value: String) = apply { this.value = value }

    fun flag(flag: Boolean) = apply { this.flag = flag }

    fun send() {
        Log.i("EventTracker", "type=$type value=$value flag=$flag")
    }

    object Builder {
        fun type(type: EventType) = EventTracker(type)
    }
}
