/*
 * Suspend client for the Common service's rechargePageInit unary call. It uses the channel and
 * call options given at construction, which are DEFAULT unless set.
 */
package order

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class CommonCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<CommonCoroutineStub>(channel, callOptions) {

  override fun build(channel: Channel, callOptions: CallOptions): CommonCoroutineStub =
    CommonCoroutineStub(channel, callOptions)

  suspend fun rechargePageInit(
    request: RechargePageInitRequest
  ): RechargePageInitResponse {
    // Throws StatusException if the server returns a non-OK status.
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      CommonGrpc.getRechargePageInitMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
