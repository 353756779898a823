package common.core.utils

/** Ids of the events posted on the app's event bus. */
object ChatEvents {
    /** A message was stored: value1 the ImMessageInfo, value2 true for a local tip. */
    fun messageEvent() = 301
}
