/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the profile pages and photos. */
package backend

import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerProfileCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) {
}
