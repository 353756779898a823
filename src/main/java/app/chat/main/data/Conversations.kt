/*
 * Turns message-list conversations into AuchorBean user records, copying id, name, avatar, age,
 * gender and online state.
 */
package app.chat.main.data

import app.chat.main.data.model.ChatMessage
import app.chat.main.data.model.Conversation
import com.altaza.bean.AuchorBean
import java.util.ArrayDeque

/**
 * Builds a new bean on each call; online is copied into online_status.
 */
fun Conversation.toAuchorBean() = AuchorBean().also {
    it.uid = uid
    it.nickname = nickname
    it.avatar = avatar
    it.age = age
    it.gender = gender
    it.online_status = online
}

/** The users of the conversations among these rows, in order. */
fun List<ChatMessage>.toAuchorBeanQueue() = filterIsInstance<Conversation>().mapTo(ArrayDeque()) { it.toAuchorBean() }
