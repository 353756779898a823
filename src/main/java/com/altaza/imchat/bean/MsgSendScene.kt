/*
 * Message send scenes, which Gson serializes as the strings "0", "1" and "2".
 */
package com.altaza.imchat.bean

import com.google.gson.annotations.SerializedName

enum class MsgSendScene(value: Int) {
    @SerializedName("0")
    DEFAULT(0),

    @SerializedName("1")
    SAY_HELLO(1),

    @SerializedName("2")
    QUICK_MSG(2)
}
