/*
 * Coroutine client of the Chat gRPC service. getChatInfo suspends on one unary call that uses the
 * descriptor from ChatGrpc, the stub's call options and empty metadata.
 */
package app.chat.rpc

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub

class ChatCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = DEFAULT
) : AbstractCoroutineStub<ChatCoroutineStub>(channel, callOptions) {

  /**
   * The base class calls this to make copies of the stub with changed call options.
   */
  override fun build(channel: Channel, callOptions: CallOptions): ChatCoroutineStub =
    ChatCoroutineStub(channel, callOptions)

  suspend fun getChatInfo(
    request: GetChatInfoReq
  ): GetChatInfoRes {
    return io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      ChatGrpc.getGetChatInfoMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
