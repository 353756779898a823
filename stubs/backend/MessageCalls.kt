/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the message list, notices, blacklist and browse records. */
package backend

import app.message.rpc.GoOnlineNoticeItem
import app.message.rpc.GoOnlineNoticeListRes
import app.message.rpc.NoticeGrpc
import app.passport.rpc.BlackInfo
import app.passport.rpc.GetBlockListRes
import app.passport.rpc.GetUserOnlineStatusRes
import app.passport.rpc.UserGrpc
import app.passport.rpc.UserOnlineStatus
import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerMessageCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
    // The online users the caller follows, as having come online now.
    on(NoticeGrpc.getGoOnlineNoticeListMethod()) { me, _ ->
        val now = System.currentTimeMillis()
        GoOnlineNoticeListRes.newBuilder().addAllNotices(state.follows.filter { it.first == me }.mapNotNull { state.users[it.second] }
            .filter { it.online }.map {
                GoOnlineNoticeItem.newBuilder().setUid(it.uid).setNickname(it.nickname).setAvatar(it.avatar)
                    .setAge(it.age).setTime(now).build()
            }).build()
    }
    // The known users among those asked for, with whether they are online.
    on(UserGrpc.getGetUserOnlineStatusMethod()) { _, request ->
        GetUserOnlineStatusRes.newBuilder().addAllUsers(request.uidsList.mapNotNull { state.users[it] }.map {
            UserOnlineStatus.newBuilder().setUid(it.uid).setNickname(it.nickname).setAvatar(it.avatar).setAge(it.age)
                .setGender(it.gender).setOnline(it.online).build()
        }).build()
    }
    // The users the caller has blocked, in the order blocked.
    on(UserGrpc.getGetBlockListMethod()) { me, _ ->
        GetBlockListRes.newBuilder().addAllList(state.blocks.filter { it.first == me }.mapNotNull { state.users[it.second] }.map {
            BlackInfo.newBuilder().setUid(it.uid).setNickname(it.nickname).setAvatar(it.avatar).setIsBlocked(true).build()
        }).build()
    }
}
