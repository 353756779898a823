/*
 * Binds each row of the message list: title, last message text, a formatted time, the online dot
 * and the avatar. Items arrive as ChatMessage and are cast to Conversation.
 */
package app.home.card

import app.chat.main.data.model.ChatMessage
import app.chat.main.data.model.Conversation
import app.chat.util.TimeUtils
import app.image.loader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import xunyou.jianjia.com.R

/** The message list's rows: each chat's user, last message and its time, and a dot if the user is online. */
class MessageAdapter : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.conversation_item) {
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        // Throws ClassCastException for any other kind of ChatMessage, so the list may hold only
        // conversations.
        val chat = item as Conversation
        // When TimeUtils.isSameDay(chat.time) holds, the pattern is hour:minute, for example
        // 14:05. Otherwise it is month-day, for example 03-17. A new formatter is made on every
        // bind.
        val time = SimpleDateFormat(if (TimeUtils.isSameDay(chat.time)) "HH:mm" else "MM-dd", Locale.getDefault())
        holder.setText(R.id.conversation_title, chat.nickname)
            .setText(R.id.conversation_last_msg, chat.content)
            .setText(R.id.conversation_time, time.format(Date(chat.time)))
            .setGone(R.id.iv_who_see_me_red_dot, !chat.online)
        ImageLoader.getInstance().load(holder.getView(R.id.conversation_icon), chat.avatar, "user_avatar")
    }
}
