/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the message list, notices, blacklist and browse records. */
package backend

import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerMessageCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) {
}
