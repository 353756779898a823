package lib.common.im.chat.queue

import com.altaza.bean.AuchorBean
import java.util.ArrayDeque

/** The users whose chats come next, in order, after a chat opened from the message list. */
object ChatQueueManager {
    private var queue = ArrayDeque<AuchorBean>()

    fun maxSize() = 3

    fun setQueue(queue: ArrayDeque<AuchorBean>) {
        this.queue = queue
    }

    /** The next user to chat with, taken off the queue. */
    fun next(): AuchorBean? = queue.poll()
}
