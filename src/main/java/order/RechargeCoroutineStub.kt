/*
 * Suspend client for the Recharge service with two independent unary calls, createOrder and
 * prePay. The stub keeps no state between them, so any ordering is left to the caller.
 */
package order

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class RechargeCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<RechargeCoroutineStub>(channel, callOptions) {

  override fun build(channel: Channel, callOptions: CallOptions): RechargeCoroutineStub =
    RechargeCoroutineStub(channel, callOptions)

  suspend fun createOrder(
    request: CreateOrderRequest
  ): CreateOrderResponse {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      RechargeGrpc.getCreateOrderMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  suspend fun prePay(
    request: PrePayRequest
  ): PrePayResponse {
    // Like createOrder, this passes a fresh empty Metadata and the stub's call options, and throws
    // on a non-OK status.
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      RechargeGrpc.getPrePayMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
