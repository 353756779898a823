package feature.match.core.message.type

import app.chat.util.MessageType

/** The message types speed matching listens to: the link page closing and the answers to its dial. */
object MessageTypes {
    val all = listOf(
        MessageType.closeLinkPageType(), MessageType.joinCommandType(), MessageType.quitCommandType(),
        MessageType.cancelCommandType(), MessageType.rejectCommandType(),
    )
}
