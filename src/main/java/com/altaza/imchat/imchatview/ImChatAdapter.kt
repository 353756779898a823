/*
 * Binds each ImMessageInfo to one row of item_im_message. The injected isTip picks out tips, and
 * comparing the sender id with the signed-in user picks the side. setMessages swaps the whole list
 * and redraws every row, while setAuthor only stores the name that later binds use.
 */
package com.altaza.imchat.imchatview

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.SystemPrefs
import app.chat.user.UserSession
import com.abc.imchatui.R
import com.abc.immessage.ImMessageInfo
import com.altaza.bean.AuchorBean

/**
 * The chat list's rows: tips centred (an empty tip shows the chat title), the signed-in user's
 * messages on the right, the other user's on the left under the author's name.
 */
class ImChatAdapter(private val isTip: (ImMessageInfo) -> Boolean) : RecyclerView.Adapter<ImChatAdapter.Holder>() {
    private var messages = emptyList<ImMessageInfo>()
    private var author: AuchorBean? = null

    /**
     * Does not notify the adapter, so rows already bound keep the old nickname until they are
     * bound again, for example after setMessages.
     */
    fun setAuthor(author: AuchorBean?) {
        this.author = author
    }

    fun setMessages(messages: List<ImMessageInfo>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_im_message, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val tip = isTip(message)
        // A tip is never mine, whoever sent it: a tip from the signed-in user still shows centred.
        val mine = !tip && message.fromUid == UserSession.getUserId()
        (holder.itemView as LinearLayout).gravity = if (tip) Gravity.CENTER_HORIZONTAL else if (mine) Gravity.END else Gravity.START
        // Every property is set on every bind, because recycled holders keep what an earlier row
        // set; a background of 0 clears the bubble for tips.
        holder.name.isVisible = !tip && !mine
        holder.name.text = author?.nickname
        holder.content.setBackgroundResource(if (tip) 0 else if (mine) R.color.chat_bubble_mine else R.color.chat_bubble_other)
        holder.content.setTextColor(ContextCompat.getColor(holder.itemView.context, if (tip) R.color.chat_tip_text else R.color.text_dark))
        holder.content.text = if (tip) message.content.ifEmpty { SystemPrefs.getChatTitle() } else message.content
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.message_name)
        val content: TextView = view.findViewById(R.id.message_content)
    }
}
