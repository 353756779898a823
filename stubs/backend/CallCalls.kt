/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of calls and speed matching. */
package backend

import app.chat.util.MessageType
import app.proto.match.model.MatchUserInfo
import app.proto.match.model.MatchingGrpc
import center.link.LinkPush
import center.link.message.base.JoinCommandMessage
import center.link.message.base.QuitCommandMessage
import center.link.message.business.CancelMessage
import center.link.message.business.RejectMessage
import com.google.protobuf.Empty
import com.six.frontend.match.MatchOuterClass.GetOne.UserFromType
import h.t0.user.BaseUserInfo
import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerCallCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) {
    registerMatchingCalls(services)
}

// ---- speed matching: a matching's start id is its place in state.matchings, from 1 ----

private fun BackendServer.isOpen(me: Long, startId: Long) =
    state.matchings.getOrNull(startId.toInt() - 1)?.first == me && startId !in state.matchingsEnded

/** The user found for an open matching: the first online user of the other gender the caller has not blocked. */
private fun BackendServer.registerMatchingCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
    on(MatchingGrpc.getGetOneMethod()) { me, request ->
        val open = isOpen(me, request.startId)
        val found = state.users.values.firstOrNull {
            open && it.online && it.gender != user(me).gender && (me to it.uid) !in state.blocks
        }
        MatchUserInfo.newBuilder().setIsMatching(open).setIsGot(found != null).apply {
            found?.let {
                setUid(it.uid).setMatchId(request.startId).setMatchType(UserFromType.MATCH_TYPE_MATCH_POOL).setBaseUserInfo(
                    BaseUserInfo.newBuilder().setUid(it.uid).setNickname(it.nickname).setAvatar(it.avatar).setGender(it.gender).setAge(it.age),
                )
            }
        }.build()
    }
    listOf(MatchingGrpc.getBeginMatchMethod(), MatchingGrpc.getCloseMatchingMethod()).forEach { method ->
        on(method) { _, request ->
            state.matchingsEnded.add(request.startId)
            Empty.getDefaultInstance()
        }
    }
}

/** The dialled user's answer to the dial [prepareId] (a link id of state.links), pushed to the caller. */
fun BackendServer.joinLink(prepareId: Long) = LinkPush.push(MessageType.joinCommandType(), JoinCommandMessage(prepareId))

fun BackendServer.quitLink(prepareId: Long) = LinkPush.push(MessageType.quitCommandType(), QuitCommandMessage(prepareId))

fun BackendServer.cancelLink(prepareId: Long) = LinkPush.push(MessageType.cancelCommandType(), CancelMessage(prepareId))

fun BackendServer.rejectLink(prepareId: Long) = LinkPush.push(MessageType.rejectCommandType(), RejectMessage(prepareId))
