package com

/** App-wide feature switches. */
object AppSwitch {
    /** Off: no one can write in a chat. */
    var chatEnabled = true

    fun isChatEnabled() = chatEnabled
}
