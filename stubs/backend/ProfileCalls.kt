/* Stand-in for the app's server, which is not part of this project (see BackendServer): the calls of the profile pages and photos. */
package backend

import app.rpc.resource.AddPhotoRes
import app.rpc.resource.ResourceGrpc
import core.im.rpc.BlockedByRes
import core.im.rpc.ImGrpc
import core.im.rpc.RequestLinkRes
import io.grpc.ServerServiceDefinition

internal fun BackendServer.registerProfileCalls(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
    on(ResourceGrpc.getAddPhotoMethod()) { me, request ->
        user(me)
        state.addedPhotos.add(me to request.url)
        AddPhotoRes.getDefaultInstance()
    }
    on(ImGrpc.getBlockedByMethod()) { me, request ->
        BlockedByRes.newBuilder().setBlocked((user(request.uid).uid to me) in state.blocks).build()
    }
    on(ImGrpc.getRequestLinkMethod()) { me, request ->
        state.links.add(me to user(request.uid).uid)
        val id = state.links.size.toLong()
        RequestLinkRes.newBuilder().setLinkId(id).setRoomId("room-$id").setChannelId("channel-$id").build()
    }
}
