package com.altaza.user

import androidx.lifecycle.MutableLiveData

/** Whether the signed-in user has blocked the user of the open chat; the chat loads it when it opens. */
object UserStatus {
    val blocked = MutableLiveData(false)

    fun isBlocked() = blocked.value == true
}
