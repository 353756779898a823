/*
 * Suspending client for the List call of the Stream service. list sends one request over the
 * stub's channel with its call options and empty metadata, then resumes with the single response
 * or throws the call's failure.
 */
package app.proto.home

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class StreamCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<StreamCoroutineStub>(channel, callOptions) {

  override fun build(channel: Channel, callOptions: CallOptions): StreamCoroutineStub =
    StreamCoroutineStub(channel, callOptions)

  suspend fun list(
    request: StreamListReq
  ): StreamListRes {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      StreamGrpc.getListMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
