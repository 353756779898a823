/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the message list, notices, blacklist and browse records. */
package backend

import app.message.rpc.GoOnlineNoticeItem
import app.message.rpc.GoOnlineNoticeListRes
import app.message.rpc.NoticeGrpc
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
}
