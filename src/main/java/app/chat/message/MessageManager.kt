package app.chat.message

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

    /** Delivers on the caller's thread. */
    fun sendMessage(type: Int, value1: Any?, value2: Any?) {
        val targets = synchronized(this) { listeners[type]?.toList().orEmpty() }
        targets.forEach { it.onMessageReceived(type, value1, value2) }
    }

    companion object {
        val instance = MessageManager()
    }
}
