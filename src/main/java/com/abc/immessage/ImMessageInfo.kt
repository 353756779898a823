package com.abc.immessage

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.chat.user.UserSession
import com.altaza.bean.AuchorBean

/**
 * One IM message in a user's store. [contact] is the other user of the chat, [fromUid] the sender;
 * [status] is 0 while sending and 1 once sent; [price] and [amount] are in coins; [payType] is a
 * MsgPayType value for a paid message.
 */
@Entity(tableName = "im_message")
data class ImMessageInfo(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var contact: String = "",
    var fromUid: String = "",
    var content: String = "",
    var msgType: Int = 0,
    var status: Int = 0,
    var time: Long = 0,
    var readState: Int = 0,
    var price: Long = 0,
    var amount: Int = 0,
    var payType: Int = 0,
)

/** A message of [msgType] from the signed-in user to this user. */
fun AuchorBean.createImMessage(content: String, msgType: Int) =
    ImMessageInfo(contact = uid, fromUid = UserSession.getUserId(), content = content, msgType = msgType,
        time = System.currentTimeMillis())
