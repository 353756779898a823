package app.chat.util

/** Ids of the messages sent through MessageManager. */
object MessageType {
    /** A link's commands and notices, pushed by the server; the payloads are the center.link messages. */
    @JvmStatic fun joinCommandType() = 101
    @JvmStatic fun quitCommandType() = 102
    @JvmStatic fun cancelCommandType() = 103
    @JvmStatic fun rejectCommandType() = 104
    @JvmStatic fun shadeMessageType() = 105
    @JvmStatic fun noticeMessageType() = 106
    @JvmStatic fun closeLinkPageType() = 107
}
