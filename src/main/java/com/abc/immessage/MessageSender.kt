package com.abc.immessage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.message.MessageManager
import com.abc.room.ImMessageRoomDatabase
import common.core.utils.ChatEvents
import core.chat.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sends IM messages: stores each in its sender's store, hands it to the IM transport and marks it sent. */
class MessageSender private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** SUCCESS with the stored message once sent; posts [ChatEvents.messageEvent]. */
    fun send(message: ImMessageInfo): LiveData<Resource<ImMessageInfo>> {
        val result = MutableLiveData<Resource<ImMessageInfo>>()
        scope.launch {
            val dao = ImMessageRoomDatabase.getInstance(message.fromUid).imMessageDao()
            message.id = dao.insert(message)
            ImTransport.deliver(message)
            message.status = 1
            dao.update(message)
            MessageManager.instance.sendMessage(ChatEvents.messageEvent(), message, false)
            result.postValue(Resource.success(message))
        }
        return result
    }

    companion object {
        val instance = MessageSender()
    }
}
