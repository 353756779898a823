/*
 * Coroutine client for the Notice service. goOnlineNoticeList suspends until the single reply of
 * one unary call on the channel arrives, and build lets gRPC derive copies of the stub with other
 * call options.
 */
package app.message.rpc

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class NoticeCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<NoticeCoroutineStub>(channel, callOptions) {

  override fun build(channel: Channel, callOptions: CallOptions): NoticeCoroutineStub =
    NoticeCoroutineStub(channel, callOptions)

  suspend fun goOnlineNoticeList(request: GoOnlineNoticeListReq): GoOnlineNoticeListRes =
    io.grpc.kotlin.ClientCalls.unaryRpc(channel, NoticeGrpc.getGoOnlineNoticeListMethod(), request, callOptions, Metadata())
}
