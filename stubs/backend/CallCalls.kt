/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of calls and speed matching. */
package backend

import app.chat.message.MessageManager
import app.chat.user.UserSession
import app.chat.util.MessageType
import app.proto.match.model.MatchUserInfo
import app.proto.match.model.MatchingGrpc
import call.api.proto.model.CallGrpc
import call.api.proto.model.CallUserResponse
import center.link.message.base.JoinCommandMessage
import center.link.message.base.QuitCommandMessage
import center.link.message.business.CancelMessage
import center.link.message.business.RejectMessage
import com.google.protobuf.Empty
import com.six.frontend.match.MatchOuterClass.GetOne.UserFromType
import com.six.frontend.user.BaseUserInfo
import io.grpc.ServerServiceDefinition

/**
 * A call rings a user in the link last requested with them; either side may cancel it while it
 * rings, the user rung may reject it, and either side quits the link. The other side is told by a
 * pushed link message.
 */
internal fun BackendServer.registerCallCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
    registerMatchingCalls(services)
    on(CallGrpc.getCallUserMethod()) { me, request ->
        val to = user(request.appUid).uid
        val id = state.calls.size + 1L
        state.calls[id] = BackendState.Call(me, to, state.links.lastIndexOf(me to to) + 1L)
        CallUserResponse.newBuilder().setCallId(id).build()
    }
    on(CallGrpc.getCancelCallMethod()) { me, request ->
        val call = ringing(me, "cancel", request.callId) { it.from == me || it.to == me }
        call.state = "cancelled"
        push(if (call.from == me) call.to else call.from, MessageType.cancelCommandType(), CancelMessage.newBuilder().setLinkPrepareId(call.linkId).build())
        Empty.getDefaultInstance()
    }
    on(CallGrpc.getRejectCallMethod()) { me, request ->
        val call = ringing(me, "reject", request.callId) { it.to == me }
        call.state = "rejected"
        push(call.from, MessageType.rejectCommandType(), RejectMessage.newBuilder().setLinkPrepareId(call.linkId).build())
        Empty.getDefaultInstance()
    }
    on(CallGrpc.getQuitLinkMethod()) { me, request ->
        state.callRequests.add("quit ${request.linkId}")
        val call = state.calls.values.lastOrNull { it.linkId == request.linkId && (it.from == me || it.to == me) }
            ?: throw NoSuchElementException("no link ${request.linkId}")
        call.state = "ended"
        push(if (call.from == me) call.to else call.from, MessageType.quitCommandType(), QuitCommandMessage.newBuilder().setPrepareId(call.linkId).build())
        Empty.getDefaultInstance()
    }
}

private fun BackendServer.ringing(me: Long, name: String, callId: Long, mine: (BackendState.Call) -> Boolean): BackendState.Call {
    state.callRequests.add("$name $callId")
    return state.calls[callId]?.takeIf { it.state == "ringing" && mine(it) } ?: throw NoSuchElementException("no call $callId for $me")
}

/** The user rung answers: the caller is told to join the link. */
fun BackendServer.answer(callId: Long) {
    val call = state.calls.getValue(callId)
    call.state = "answered"
    push(call.from, MessageType.joinCommandType(), JoinCommandMessage.newBuilder().setPrepareId(call.linkId).build())
}

/** Pushes a link message to [uid], delivered when [uid] is the user signed in on this device. */
fun BackendServer.push(uid: Long, type: Int, message: Any) {
    if (uid == UserSession.getUserIdLong()) MessageManager.instance.sendMessage(type, message, null)
}

// ---- speed matching: a matching's start id is its place in state.matchings, from 1 ----

private fun BackendState.isOpen(me: Long, startId: Long) =
    matchings.getOrNull(startId.toInt() - 1)?.first == me && startId !in matchingsEnded

/**
 * The user found for an open matching: the first online user of the other gender the caller has not
 * blocked. A "not got" answer is held until a user is found, the matching ends, the state is reset or
 * the matching's dot interval has passed, as the app asks again at once.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private fun BackendServer.registerMatchingCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
    on(MatchingGrpc.getGetOneMethod()) { me, request ->
        val held = state
        val until = System.currentTimeMillis() + DOT_FREQUENT_S * 1000L
        var open: Boolean
        var found: SeedUser?
        while (true) {
            open = held.isOpen(me, request.startId)
            found = held.users.values.firstOrNull {
                open && it.online && it.gender != user(me).gender && (me to it.uid) !in held.blocks
            }
            if (found != null || !open || held !== state || System.currentTimeMillis() >= until) break
            (this@registerMatchingCalls as Object).wait(50)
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

/** The dialled user's answer to the dial [prepareId] (a link id of state.links), pushed to this device. */
fun BackendServer.joinLink(prepareId: Long) = pushDial(prepareId, MessageType.joinCommandType(), JoinCommandMessage.newBuilder().setPrepareId(prepareId).build())

fun BackendServer.quitLink(prepareId: Long) = pushDial(prepareId, MessageType.quitCommandType(), QuitCommandMessage.newBuilder().setPrepareId(prepareId).build())

fun BackendServer.cancelLink(prepareId: Long) = pushDial(prepareId, MessageType.cancelCommandType(), CancelMessage.newBuilder().setLinkPrepareId(prepareId).build())

fun BackendServer.rejectLink(prepareId: Long) = pushDial(prepareId, MessageType.rejectCommandType(), RejectMessage.newBuilder().setLinkPrepareId(prepareId).build())

private fun BackendServer.pushDial(prepareId: Long, type: Int, message: Any) = push(UserSession.getUserIdLong(), type, message)
