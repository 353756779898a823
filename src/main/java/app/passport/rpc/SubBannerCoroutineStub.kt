/*
 * Suspend client for the SubBanner service. It sends one MarginalPairRequest and suspends until
 * the matching MarginalPairResponse returns.
 */
package app.passport.rpc

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class SubBannerCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<SubBannerCoroutineStub>(channel, callOptions) {

  /**
   * The base stub uses this when options change, for example through withDeadlineAfter, so the new
   * stub reuses this channel.
   */
  override fun build(channel: Channel, callOptions: CallOptions): SubBannerCoroutineStub =
    SubBannerCoroutineStub(channel, callOptions)

  suspend fun getMarginalPair(
    request: MarginalPairRequest
  ): MarginalPairResponse {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      SubBannerGrpc.getGetMarginalPairMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
