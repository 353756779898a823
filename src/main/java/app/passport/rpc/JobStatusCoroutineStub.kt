package app.passport.rpc

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc

class JobStatusCoroutineStub @JvmOverloads constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<JobStatusCoroutineStub>(channel, callOptions) {
  /**
   * The inherited with* methods call this to make the changed copy, so both arguments must pass
   * through unchanged or that copy loses its new options.
   */
  override fun build(channel: Channel, callOptions: CallOptions): JobStatusCoroutineStub =
          JobStatusCoroutineStub(channel,  callOptions)

  /**
   * Executes this RPC and returns the response message, suspending until the RPC completes
   * with [`Status.OK`][Status].  If the RPC completes with another status, a
   * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also
   * cancelled with the corresponding exception as a cause.
   *
   * @param request The request message to send to the server.
   *
   * @return The single response from the server.
   */
  suspend fun pull(request: PullReq): StatusRes = unaryRpc(
          channel,
          JobStatusGrpc.getPullMethod(),
          request,
          callOptions,
          Metadata()
  )
}
