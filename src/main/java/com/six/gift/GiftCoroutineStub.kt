/*
 * Makes coroutine client calls for four unary Gift methods: sending a gift, listing gifts, sending
 * an item-card gift and a resource pre-check. Each method suspends until one response arrives and
 * uses this stub's channel, its call options and fresh empty metadata.
 */
package com.six.gift

import com.google.protobuf.Empty

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/** Coroutine client stub for the Gift gRPC service. */
class GiftCoroutineStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<GiftCoroutineStub>(channel, callOptions) {

    /**
     * The base class calls build to create a new stub when options change, so settings such as a
     * deadline go to a copy and this instance stays unchanged.
     */
    override fun build(channel: Channel, callOptions: CallOptions): GiftCoroutineStub = GiftCoroutineStub(channel, callOptions)

    suspend fun sendGift(request: SendGiftRequest): Empty {
        // Success returns no data, and a failed call surfaces as an exception thrown from
        // unaryRpc.
        return ClientCalls.unaryRpc(channel, GiftGrpc.getSendGiftMethod(), request, callOptions, Metadata())
    }

    suspend fun getGiftList(request: GetGiftListRequest): GetGiftListResponse {
        return ClientCalls.unaryRpc(channel, GiftGrpc.getGetGiftListMethod(), request, callOptions, Metadata())
    }

    suspend fun sendItemCardGift(request: SendItemCardGiftRequest): SendItemCardGiftResponse {
        return ClientCalls.unaryRpc(channel, GiftGrpc.getSendItemCardGiftMethod(), request, callOptions, Metadata())
    }

    /**
     * Request type Empty is the same class sendGift returns.
     */
    suspend fun resourcePreCheck(request: Empty): ResourcePreCheckResponse {
        return ClientCalls.unaryRpc(channel, GiftGrpc.getResourcePreCheckMethod(), request, callOptions, Metadata())

    }

}
