/*
 * Makes the gRPC calls about another user: profile page, block state, follow, greetings, reports
 * and resource checks. Each method builds a request from its arguments, creates a stub over the
 * current channel, and returns the reply or one field of it. One shared instance serves the app.
 */
package app.data.repository

import app.net.GrpcChannelManager
import app.passport.rpc.BlackInfo
import app.passport.rpc.BlockReq
import app.passport.rpc.CheckOffRequest
import app.passport.rpc.FollowCoroutineStub
import app.passport.rpc.FollowRequest
import app.passport.rpc.IsBlockedReq
import app.passport.rpc.PersonalPageDotReq
import app.passport.rpc.RandomGetSayHelloTextReq
import app.passport.rpc.RandomGetSayHelloTextRes
import app.passport.rpc.ReportUserCoroutineStub
import app.passport.rpc.ReportUserRequest
import app.passport.rpc.SayHelloMarkReq
import app.passport.rpc.HeatUpFreeReq
import app.passport.rpc.UserGrpc
import app.passport.rpc.UserCoroutineStub
import app.rpc.resource.CheckHaveReq
import app.rpc.resource.ResourceCoroutineStub
import core.chat.dialog.item.ReportItem
import core.im.rpc.BlockedByReq
import core.im.rpc.ImGrpc
import com.six.frontend.user.InfoPageRequest
import com.six.frontend.user.InfoPageResponse
import io.grpc.kotlin.ClientCalls.unaryRpc

/** The other user's page: profile, relation and greeting calls to the server. */
class ValbeNexRepository private constructor() {
    /**
     * A getter, so each call uses whatever channel GrpcChannelManager holds at that moment.
     */
    private val channel get() = GrpcChannelManager.channel

    /**
     * Fully qualified because the imported UserCoroutineStub is the passport one; this stub
     * belongs to another service.
     */
    suspend fun getInfoPage(uid: Long): InfoPageResponse =
        com.six.frontend.user.UserCoroutineStub(channel).infoPage(InfoPageRequest.newBuilder().setUid(uid).build())

    /**
     * Returns only the reply's blackInfo; EventRepository.isBlocked reads its isBlocked flag.
     */
    suspend fun getBlackInfo(uid: Long): BlackInfo =
        UserCoroutineStub(channel).isBlocked(IsBlockedReq.newBuilder().setUid(uid).build()).blackInfo

    /**
     * Sends the default request, with no field set.
     */
    suspend fun getSayHelloText(): RandomGetSayHelloTextRes =
        UserCoroutineStub(channel).randomGetSayHelloText(RandomGetSayHelloTextReq.getDefaultInstance())

    /** A free greeting to the user; the coroutine stub has no call for it, so it is made here. */
    suspend fun sendSayHello(uid: Long, sayHelloBox: Boolean, isInSayHelloPage: Boolean) = unaryRpc(
        channel, UserGrpc.getHeatUpFreeMethod(),
        HeatUpFreeReq.newBuilder().setUid(uid).setSayHelloBox(sayHelloBox).setIsInSayHelloPage(isInSayHelloPage).build()
    )

    suspend fun follow(uid: Long) = FollowCoroutineStub(channel).follow(FollowRequest.newBuilder().setUid(uid).build())

    /**
     * Unfollowing uses the follow service's checkOff call.
     */
    suspend fun unFollow(uid: Long) = FollowCoroutineStub(channel).checkOff(CheckOffRequest.newBuilder().setUid(uid).build())

    suspend fun sayHelloMark(uid: Long) = UserCoroutineStub(channel).sayHelloMark(SayHelloMarkReq.newBuilder().setUid(uid).build())

    suspend fun markPersonalPageDot(uid: Long) =
        UserCoroutineStub(channel).personalPageDot(PersonalPageDotReq.newBuilder().setUid(uid).build())

    /** Whether [uid] has blocked the signed-in user. */
    suspend fun isBlockedBy(uid: Long): Boolean =
        unaryRpc(channel, ImGrpc.getBlockedByMethod(), BlockedByReq.newBuilder().setUid(uid).build()).blocked

    /** [black] is the status shown now; the server is asked for the other one. */
    suspend fun updateBlackStatus(uid: Long, black: Boolean) =
        UserCoroutineStub(channel).block(BlockReq.newBuilder().setUid(uid).setBlock(!black).build())

    /**
     * True when the reply's have flag is set.
     */
    suspend fun checkTextOrAudioResource(): Boolean =
        ResourceCoroutineStub(channel).checkHaveTextOrAudioResource(CheckHaveReq.getDefaultInstance()).have

    /**
     * A null text is sent as an empty string, since protobuf builder setters do not accept null;
     * the reason is the item's code.
     */
    suspend fun reportUser(uid: Long, reportItem: ReportItem, reportTxt: String?) =
        ReportUserCoroutineStub(channel).reportUser(
            ReportUserRequest.newBuilder().setUid(uid).setReason(reportItem.code).setContent(reportTxt ?: "").build()
        )

    companion object {
        val instance = ValbeNexRepository()
    }
}
