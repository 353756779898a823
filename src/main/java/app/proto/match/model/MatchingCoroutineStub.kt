/*
 * Suspending client for four calls of the Matching service: start a matching, fetch one matched
 * user, and begin or close a matching by its id. Each method sends one request over the stub's
 * channel with its call options and fresh empty metadata. It then suspends until the single
 * response arrives, or throws if the call fails. The method descriptors come from MatchingGrpc.
 */
package app.proto.match.model

import com.google.protobuf.Empty
import com.six.frontend.match.MatchOuterClass.GetOne
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class MatchingCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<MatchingCoroutineStub>(channel, callOptions) {

  /**
   * The base class calls this to make copies of the stub with changed call options, such as a
   * deadline.
   */
  override fun build(channel: Channel, callOptions: CallOptions): MatchingCoroutineStub =
    MatchingCoroutineStub(channel, callOptions)

  suspend fun startMatching(
    request: MatchStartReq
  ): MatchStartInfo {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      MatchingGrpc.getStartMatchingMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  suspend fun getOne(
    request: GetOne
  ): MatchUserInfo {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      MatchingGrpc.getGetOneMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  suspend fun beginMatch(
    request: MatchIdReq
  ): Empty {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      MatchingGrpc.getBeginMatchMethod(),
      request,
      callOptions,
      Metadata()
    )
  }

  suspend fun closeMatching(
    request: MatchIdReq
  ): Empty {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      MatchingGrpc.getCloseMatchingMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
