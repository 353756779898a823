/*
 * Wraps gRPC requests about calls and links. Most methods return a LiveData that runs the request
 * once observed and emits one success or error Resource, while callUser is a suspend call whose
 * failures propagate to the caller.
 */
package core

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.util.LogUtils
import app.net.GrpcChannelManager
import call.api.proto.model.CallGrpc
import call.api.proto.model.CallIdReq
import call.api.proto.model.CallUserRequest
import call.api.proto.model.LinkIdReq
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
    fun requestLink(uid: Long, type: TYPE, from: FromType): LiveData<Resource<CallInfo>>? = call("requestLink") {
        // type and from are sent as enum ordinals, so reordering TYPE or FromType changes what the
        // server receives.
        val res = unaryRpc(GrpcChannelManager.channel, ImGrpc.getRequestLinkMethod(),
            RequestLinkReq.newBuilder().setUid(uid).setType(type.ordinal).setFrom(from.ordinal).build())
        CallInfo(res.linkId, res.roomId, res.channelId)
    }

    /** Rings the user of [request]; the id of the call. */
    suspend fun callUser(request: CallUserRequest): Long =
        unaryRpc(GrpcChannelManager.channel, CallGrpc.getCallUserMethod(), request).callId

    /**
     * Cancel and reject send the same call id message to different methods.
     */
    fun cancelLink(callId: Long) = call("cancelLink") {
        unaryRpc(GrpcChannelManager.channel, CallGrpc.getCancelCallMethod(), CallIdReq.newBuilder().setCallId(callId).build())
    }

    fun rejectLink(callId: Long) = call("rejectLink") {
        unaryRpc(GrpcChannelManager.channel, CallGrpc.getRejectCallMethod(), CallIdReq.newBuilder().setCallId(callId).build())
    }

    /**
     * Quitting takes the link id, not the call id.
     */
    fun quitLink(linkId: Long) = call("quitLink") {
        unaryRpc(GrpcChannelManager.channel, CallGrpc.getQuitLinkMethod(), LinkIdReq.newBuilder().setLinkId(linkId).build())
    }

    /**
     * The liveData builder runs block only while the LiveData is observed. Any Exception is logged
     * with name and turned into an error Resource carrying its message, so observers never see a
     * throw.
     */
    private fun <T> call(name: String, block: suspend () -> T): LiveData<Resource<T>> = liveData {
        try {
            emit(Resource.success(block()))
        } catch (e: Exception) {
            LogUtils.error("LinkRepository", "fail $name $e")
            emit(Resource.error(e.message, e))
        }
    }

    companion object {
        val instance = LinkRepository()
    }
}
