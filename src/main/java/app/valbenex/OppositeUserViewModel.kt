/*
 * Supplies CallViewModel with a call request aimed at the remote user as a non-anchor, and
 * releases resources once cleared.
 */
package app.valbenex

import core.LinkRepository
import call.api.proto.model.CallUserRequest

class OppositeUserViewModel(dataRepository: LinkRepository) :
    CallViewModel(dataRepository) {
    override fun buildRequestParams(): CallUserRequest {
        // 2 is the gRPC app id of this app
        return CallUserRequest.newBuilder().setAppId(2)
            .setAppUid(
                remoteUserInfo.value!!.oppositeId
            )
            .setIsAnchor(false).build()
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }
}
