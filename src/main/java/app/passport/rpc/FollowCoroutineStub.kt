/*
 * Exposes three unary calls of the Follow service as suspend functions. Each one sends a request
 * over the held channel with the stub's call options and returns the single response.
 */
package app.passport.rpc

import app.proto.common.CommonResponse
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class FollowCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<FollowCoroutineStub>(channel, callOptions) {

  /**
   * The base stub calls this to build copies with changed call options, such as a deadline. Those
   * copies keep the same channel.
   */
  override fun build(channel: Channel, callOptions: CallOptions): FollowCoroutineStub =
    FollowCoroutineStub(channel, callOptions)

  suspend fun checkOff(
    request: CheckOffRequest
  ): CommonResponse {
    // Passing an empty Metadata adds no per-call headers. A non-OK status comes back as a thrown
    // StatusException.
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      FollowGrpc.getCheckOffMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  suspend fun follow(
    request: FollowRequest
  ): CommonResponse {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      FollowGrpc.getFollowMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  suspend fun followingList(
    request: FollowingListRequest
  ): FollowingListResponse {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      FollowGrpc.getFollowingListMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
