/*
 * Coroutine client for the Audit service. getAuditInfo sends an empty request as one unary call
 * and suspends until its single reply arrives, and build lets gRPC copy the stub with other call
 * options on the same channel.
 */
package app.passport.audit

import app.proto.common.EmptyReq
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/** Coroutine client stub for the Audit gRPC service. */
class AuditCoroutineStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : AbstractCoroutineStub<AuditCoroutineStub>(channel, callOptions) {

    override fun build(channel: Channel, callOptions: CallOptions): AuditCoroutineStub = AuditCoroutineStub(channel, callOptions)

    suspend fun getAuditInfo(request: EmptyReq): GetAuditInfoRes =
        ClientCalls.unaryRpc(channel, AuditGrpc.getGetAuditInfoMethod(), request, callOptions, Metadata())
}
