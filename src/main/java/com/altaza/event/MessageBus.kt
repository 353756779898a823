package com.altaza.event

import app.chat.util.ThreadUtils

/** In-process events: each value posted with an event id reaches that id's listeners on the main thread. */
class MessageBus private constructor() {
    fun interface Listener {
        fun onEvent(type: Int, value1: Any?, value2: Any?)
    }

    private val listeners = mutableMapOf<Int, MutableSet<Listener>>()

    @Synchronized
    fun register(type: Int, listener: Listener) {
        listeners.getOrPut(type) { mutableSetOf() }.add(listener)
    }

    @Synchronized
    fun unregister(type: Int, listener: Listener) {
        listeners[type]?.remove(listener)
    }

    fun post(type: Int, value1: Any?, value2: Any?) {
        val targets = synchronized(this) { listeners[type]?.toList() } ?: return
        ThreadUtils.runOnUi { targets.forEach { it.onEvent(type, value1, value2) } }
    }

    companion object {
        private val instance = MessageBus()

        fun getInstance() = instance
    }
}
