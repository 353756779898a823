package core.im.sender

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.util.LogUtils
import app.net.GrpcChannelManager
import core.chat.data.Resource
import core.im.message.ChatMessage
import core.im.rpc.ImGrpc
import core.im.rpc.SendMessageReq
import io.grpc.kotlin.ClientCalls.unaryRpc

/** Sends chat messages to the IM server. */
class MessageSender private constructor() {
    /** Sends once observed; the result carries the message back. */
    fun send(message: ChatMessage): LiveData<Resource<ChatMessage>> = liveData {
        try {
            unaryRpc(GrpcChannelManager.channel, ImGrpc.getSendMessageMethod(), SendMessageReq.newBuilder()
                .setToUid(message.to.uid.toLong()).setContent(message.content).setScene(message.scene)
                .setPayType(message.payType.value).setQuote(message.quote).setExtra(message.extra).build())
            emit(Resource.success(message))
        } catch (e: Exception) {
            LogUtils.error("MessageSender", "fail send $e")
            emit(Resource.error(e.message, e, message))
        }
    }

    companion object {
        val instance = MessageSender()
    }
}
