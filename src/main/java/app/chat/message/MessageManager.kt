package app.chat.message

import app.chat.util.ThreadUtils

/** The app's event bus: listeners registered for a type get the messages sent with it. */
class MessageManager private constructor() {
    interface MessageListener<A, B> {
        fun onMessageReceived(receiveType: Int, value1: A?, value2: B?)
    }

    private val listeners = mutableMapOf<Int, MutableList<MessageListener<Any, Any>>>()

    @Synchronized
    fun register(type: Int, listener: MessageListener<Any, Any>) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    @Synchronized
    fun unregister(type: Int, listener: MessageListener<Any, Any>) {
        listeners[type]?.remove(listener)
    }

    /** Delivers on the main thread: at once when sent from it. */
    fun sendMessage(type: Int, value1: Any?, value2: Any?) {
        val targets = synchronized(this) { listeners[type]?.toList().orEmpty() }
        ThreadUtils.runOnUi { targets.forEach { it.onMessageReceived(type, value1, value2) } }
    }

    companion object {
        val instance = MessageManager()
    }
}
