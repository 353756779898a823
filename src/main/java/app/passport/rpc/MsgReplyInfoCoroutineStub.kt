/*
 * Suspend client for the MsgReplyInfo service's single unary getInfo call, sent over the given
 * channel with the stub's call options.
 */
package app.passport.rpc

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class MsgReplyInfoCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<MsgReplyInfoCoroutineStub>(channel, callOptions) {

  override fun build(channel: Channel, callOptions: CallOptions): MsgReplyInfoCoroutineStub =
    MsgReplyInfoCoroutineStub(channel, callOptions)

  suspend fun getInfo(
    request: GetInfoRequest
  ): GetInfoResponse {
    // Suspends until the one response arrives. Cancelling the calling coroutine cancels the RPC,
    // and a failing status is thrown.
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      MsgReplyInfoGrpc.getGetInfoMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
