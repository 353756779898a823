/*
 * Coroutine client for the CommonConfig service. getCommonConfig runs one unary call with the
 * GetCommonConfig descriptor and empty metadata of its own, then suspends until the reply arrives.
 */
package app.passport.config

import com.six.config.CommonConfigOuterClass.CommonConfigGetReq
import com.six.config.CommonConfigOuterClass.CommonConfigGetRes
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/** Coroutine client stub for the CommonConfig gRPC service. */
class CommonConfigStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<CommonConfigStub>(channel, callOptions) {

    /**
     * gRPC calls this to produce a copy of the stub with changed options, such as a deadline.
     */
    override fun build(channel: Channel, callOptions: CallOptions): CommonConfigStub = CommonConfigStub(channel, callOptions)

    suspend fun getCommonConfig(request: CommonConfigGetReq): CommonConfigGetRes =
        ClientCalls.unaryRpc(channel, CommonConfigGrpc.getGetCommonConfigMethod(), request, callOptions, Metadata())
}
