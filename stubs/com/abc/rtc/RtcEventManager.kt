/*
 * Stand-in for the RTC engine's events (the media channel of a call), which no registry serves and
 * which needs a device: users joining and leaving the channel are told to the listeners on the
 * main thread by whoever plays the other user (a test, or the server stand-in).
 */
package com.abc.rtc

import app.chat.util.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

interface RtcEventListener {
    fun onUserJoined(uid: Int, elapsed: Int) {}
    fun onUserOffline(uid: Int, reason: Int) {}
}

object RtcEventManager {
    private val listeners = CopyOnWriteArrayList<RtcEventListener>()

    fun addListener(listener: RtcEventListener) = listeners.addIfAbsent(listener)

    fun removeListener(listener: RtcEventListener) = listeners.remove(listener)

    fun userJoined(uid: Int) = ThreadUtils.runOnUi { listeners.forEach { it.onUserJoined(uid, 0) } }

    fun userOffline(uid: Int, reason: Int = 0) = ThreadUtils.runOnUi { listeners.forEach { it.onUserOffline(uid, reason) } }
}
