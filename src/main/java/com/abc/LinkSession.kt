package com.abc

import com.abc.videorenderlib.info.RemoteUserData

/** The call in progress on this device, until it is quit. */
object LinkSession {
    var current: RemoteUserData? = null

    fun reset() {
        current = null
    }
}
