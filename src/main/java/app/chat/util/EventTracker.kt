package app.chat.util

import android.util.Log
import app.chat.event.EventType

/**
 * Event reports: a builder makes one and writes it to the event log (tag "EventTracker").
 */
class EventTracker {
    class Builder private constructor(private val type: EventType) {
        private var value = ""
        private var flag = true

        fun value(value: String) = apply { this.value = value }

        fun flag(flag: Boolean) = apply { this.flag = flag }

        fun send() {
            Log.i("EventTracker", "type=$type value=$value flag=$flag")
        }

        companion object {
            fun type(type: EventType) = Builder(type)
        }
    }
}
