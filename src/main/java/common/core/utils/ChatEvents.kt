package common.core.utils

/** Ids of the events posted on the app's event buses. */
object ChatEvents {
    /** A message was stored: value1 the ImMessageInfo, value2 true for a local tip. */
    fun messageEvent() = 301

    /** The home list is to be loaded again. */
    fun listRefreshEvent() = 1001

    /** The home list's items changed. */
    fun listUpdateEvent() = 1002
}
