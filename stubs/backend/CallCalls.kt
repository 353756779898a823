/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of calls and speed matching. */
package backend

import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerCallCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) {
}
