/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the chat. */
package backend

import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerChatCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) {
}
