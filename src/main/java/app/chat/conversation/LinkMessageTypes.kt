package app.chat.conversation

import app.chat.util.MessageType

/** The messages every call room listens to. */
object LinkMessageTypes {
    fun getAll() = listOf(MessageType.shadeMessageType(), MessageType.noticeMessageType(), MessageType.quitCommandType())
}
