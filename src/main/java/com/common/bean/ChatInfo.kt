package com.common.bean

/** The terms of a chat with a user, as the server gives them. */
data class ChatInfo(val chatText: ChatText, val isShowContact: Boolean)

/** [price]: coins per message; [hideCost]: the price is not shown. */
data class ChatText(val price: Long, val hideCost: Boolean)
