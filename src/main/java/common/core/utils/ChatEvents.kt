package common.core.utils

/** Types of the messages of app.chat.message.MessageManager. */
object ChatEvents {
    /** The home list is to be loaded again. */
    fun listRefreshEvent() = 1001

    /** The home list's items changed. */
    fun listUpdateEvent() = 1002
}
