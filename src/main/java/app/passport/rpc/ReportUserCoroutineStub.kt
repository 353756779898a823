/*
 * Suspend client for the ReportUser service's one unary call. It returns the shared CommonResponse
 * type that the Follow stub also uses.
 */
package app.passport.rpc

import app.proto.common.CommonResponse
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class ReportUserCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<ReportUserCoroutineStub>(channel, callOptions) {

  override fun build(channel: Channel, callOptions: CallOptions): ReportUserCoroutineStub =
    ReportUserCoroutineStub(channel, callOptions)

  suspend fun reportUser(
    request: ReportUserRequest
  ): CommonResponse {
    // No per-call headers are attached here. The call ends with one response or a thrown
    // StatusException.
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      ReportUserGrpc.getReportUserMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
