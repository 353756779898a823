package core

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.util.LogUtils
import app.net.GrpcChannelManager
import com.altaza.imchat.FromType
import com.altaza.imchat.TYPE
import core.chat.data.Resource
import core.im.rpc.ImGrpc
import core.im.rpc.RequestLinkReq
import io.grpc.kotlin.ClientCalls.unaryRpc

/** The link of a call the server set up: its id, room and channel. */
data class CallInfo(val linkId: Long, val roomId: String, val channelId: String)

/** Asks the server for calls. */
class LinkRepository private constructor() {
    /** Asks for a call of [type] with [uid] once observed. */
    fun requestLink(uid: Long, type: TYPE, from: FromType): LiveData<Resource<CallInfo>>? = liveData {
        try {
            val res = unaryRpc(GrpcChannelManager.channel, ImGrpc.getRequestLinkMethod(),
                RequestLinkReq.newBuilder().setUid(uid).setType(type.ordinal).setFrom(from.ordinal).build())
            emit(Resource.success(CallInfo(res.linkId, res.roomId, res.channelId)))
        } catch (e: Exception) {
            LogUtils.error("LinkRepository", "fail requestLink $e")
            emit(Resource.error(e.message, e))
        }
    }

    companion object {
        val instance = LinkRepository()
    }
}
