/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the chat. */
package backend

import app.chat.rpc.ChatGrpc
import app.chat.rpc.GetChatInfoRes
import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerChatCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
    on(ChatGrpc.getGetChatInfoMethod()) { _, request ->
        GetChatInfoRes.newBuilder().setPrice(state.chatPrices[user(request.uid).uid] ?: 0).build()
    }
}
