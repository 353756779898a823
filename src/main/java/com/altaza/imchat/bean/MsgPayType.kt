package com.altaza.imchat.bean

/** How a message is paid for; [value] is what the server gets. */
enum class MsgPayType(val value: Int) {
    PAY_TYPE_FIXED_SAY_HELLO(1),
    PAY_TYPE_USE_FREE_MESSAGE_CARD(2),
}
