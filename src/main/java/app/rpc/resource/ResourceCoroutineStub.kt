package app.rpc.resource

import com.google.protobuf.Empty
import com.six.passport.resource.ResourceOuterClass.AddPhotoReq
import com.six.passport.resource.ResourceOuterClass.OpePhotoReq
import com.six.passport.resource.ResourceOuterClass.OpeTextOrAudioReq
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc

class ResourceCoroutineStub @JvmOverloads constructor(
        channel: Channel,
        callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<ResourceCoroutineStub>(channel, callOptions) {
    /**
     * The inherited with* methods call this to produce the modified copy. It must keep passing
     * both arguments through to a new ResourceCoroutineStub. Otherwise a stub made by withDeadline
     * or withCallCredentials would silently lose that setting. It would also share options with
     * the original.
     */
    override fun build(channel: Channel, callOptions: CallOptions): ResourceCoroutineStub =
            ResourceCoroutineStub(channel,  callOptions)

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
    suspend fun checkHaveTextOrAudioResource(request: CheckHaveReq): CheckHaveRes = unaryRpc(
            channel,
            ResourceGrpc.getCheckHaveTextOrAudioResourceMethod(),
            request,
            callOptions,
            Metadata()
    )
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
    suspend fun addPhoto(request: AddPhotoReq): AddPhotoRes = unaryRpc(
            channel,
            ResourceGrpc.getAddPhotoMethod(),
            request,
            callOptions,
            Metadata()
    )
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
    suspend fun addText(request: AddTextReq): AddTextRes = unaryRpc(
            channel,
            ResourceGrpc.getAddTextMethod(),
            request,
            callOptions,
            Metadata()
    )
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
    suspend fun addAudio(request: AddAudioReq): AddAudioRes = unaryRpc(
            channel,
            ResourceGrpc.getAddAudioMethod(),
            request,
            callOptions,
            Metadata()
    )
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
    suspend fun getPhotoList(request: GetPhotoListReq): GetPhotoListRes = unaryRpc(
            channel,
            ResourceGrpc.getGetPhotoListMethod(),
            request,
            callOptions,
            Metadata()
    )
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
    suspend fun opePhoto(request: OpePhotoReq): Empty = unaryRpc(
            channel,
            ResourceGrpc.getOpePhotoMethod(),
            request,
            callOptions,
            Metadata()
    )
    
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
    suspend fun getTextList(request: Empty): GetTextListRes = unaryRpc(
            channel,
            ResourceGrpc.getGetTextListMethod(),
            request,
            callOptions,
            Metadata()
    )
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
    suspend fun getTextAndAudioList(request: Empty): GetTextAndAudioListRes = unaryRpc(
            channel,
            ResourceGrpc.getGetTextAndAudioListMethod(),
            request,
            callOptions,
            Metadata()
    )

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
    suspend fun opeTextOrAudio(request: OpeTextOrAudioReq): Empty = unaryRpc(
            channel,
            ResourceGrpc.getOpeTextOrAudioMethod(),
            request,
            callOptions,
            Metadata()
    )
}
