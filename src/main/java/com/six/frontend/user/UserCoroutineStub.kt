/*
 * Makes coroutine client calls to the User gRPC service: each method sends one request as a unary
 * call on the stub's channel and suspends until the single response arrives. Settings such as
 * deadlines come from the stub's call options.
 */
package com.six.frontend.user

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/** Coroutine client stub for the User gRPC service. */
class UserCoroutineStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<UserCoroutineStub>(channel, callOptions) {

    override fun build(channel: Channel, callOptions: CallOptions): UserCoroutineStub = UserCoroutineStub(channel, callOptions)

    suspend fun me(request: MeRequest): MeResponse {
        // An empty Metadata is passed on each call, so this method adds no headers of its own.
        return ClientCalls.unaryRpc(channel, UserGrpc.getMeMethod(), request, callOptions, Metadata())
    }

    suspend fun infoPage(request: InfoPageRequest): InfoPageResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getInfoPageMethod(), request, callOptions, Metadata())
    }
}
