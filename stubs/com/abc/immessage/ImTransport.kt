/*
 * Stand-in for the IM service (its SDK and server), which is not part of this project: a sent
 * message is delivered at once into the receiving user's message store on this device.
 */
package com.abc.immessage

import com.abc.room.ImMessageRoomDatabase

object ImTransport {
    /** Stores a copy of [message] in the store of its receiver, under the sender as the chat's contact. */
    fun deliver(message: ImMessageInfo) {
        val received = message.copy(id = 0, contact = message.fromUid, status = 1, readState = 0)
        ImMessageRoomDatabase.getInstance(message.contact).imMessageDao().insert(received)
    }
}
