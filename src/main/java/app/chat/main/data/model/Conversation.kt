package app.chat.main.data.model

/** A row of the message list. */
interface ChatMessage

/** The chat with user [uid]: who they are and the last message exchanged. */
data class Conversation(
    val uid: String,
    val nickname: String,
    val avatar: String,
    val age: Int,
    val gender: Int,
    val online: Boolean,
    val content: String,
    val time: Long,
) : ChatMessage
