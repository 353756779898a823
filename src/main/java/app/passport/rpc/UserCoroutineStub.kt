/*
 * A client coroutine stub for a user service in which each suspend method makes one unary gRPC
 * call. The method sends one request message and suspends until the single response arrives or a
 * non-OK status is thrown. All calls share the channel and callOptions held by the
 * AbstractCoroutineStub base. Each call passes a new, empty Metadata, so this class adds no
 * headers of its own. Any headers come from the channel's interceptors or the call options.
 */
package app.passport.rpc

import com.google.protobuf.Empty
import com.six.passport.UserOuterClass
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc

/**
 * callOptions defaults to CallOptions.DEFAULT, so a stub built with only a channel has no deadline
 * or credentials until copied through the base class's with... methods.
 */
public class UserCoroutineStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
) : AbstractCoroutineStub<UserCoroutineStub>(channel, callOptions) {
    /**
     * The base class calls this whenever options change, such as adding a deadline, and gets a new
     * stub on the same channel, leaving this instance unchanged.
     */
    override fun build(channel: Channel, callOptions: CallOptions): UserCoroutineStub =
        UserCoroutineStub(channel, callOptions)

    /**
     * 用户余额相关
     */
    public suspend fun balance(request: BalanceReq): BalanceRes = unaryRpc(
        channel,
        UserGrpc.getBalanceMethod(),
        request,
        callOptions,
        Metadata(),
    )

    /**
     * 批量获取最低热度值记录
     */
    public suspend fun batchGetLeastHeatUpRecord(request: BatchGetLeastHeatUpRecordReq):
            BatchGetLeastHeatUpRecordRes = unaryRpc(
        channel,
        UserGrpc.getBatchGetLeastHeatUpRecordMethod(),
        request,
        callOptions,
        Metadata(),
    )

    /**
     * The response is Empty, so the caller learns only that the call completed without a thrown
     * error.
     */
    public suspend fun block(request: BlockReq): Empty = unaryRpc(
        channel,
        UserGrpc.getBlockMethod(),
        request,
        callOptions,
        Metadata(),
    )

    /**
     * Unlike the other methods, the request type here is the nested
     * UserOuterClass.BusyStatusDot.Req rather than a top-level message class.
     */
    public suspend fun busyStatusDot(request: UserOuterClass.BusyStatusDot.Req): BusyStatusDotRes =
        unaryRpc(
            channel,
            UserGrpc.getBusyStatusDotMethod(),
            request,
            callOptions,
            Metadata(),
        )

    /**
     * The request and response types are taken from the method descriptor, so they must match what
     * UserGrpc declares for this call.
     */
    public suspend fun getBlockList(request: GetBlockListReq): GetBlockListRes =
        unaryRpc(
            channel,
            UserGrpc.getGetBlockListMethod(),
            request,
            callOptions,
            Metadata(),
        )

    /**
     * The request is Empty, so the caller sends no fields, and Empty.getDefaultInstance() is
     * enough.
     */
    public suspend fun getCertifyInfo(request: Empty): GetCertifyInfoRes =
        unaryRpc(
            channel,
            UserGrpc.getGetCertifyInfoMethod(),
            request,
            callOptions,
            Metadata(),
        )

    /**
     * This call also takes Empty, so its result depends only on the call context and options, not
     * on the request body.
     */
    public suspend fun getConsistentInfo(request: Empty):
            GetConsistentInfoRes = unaryRpc(
        channel,
        UserGrpc.getGetConsistentInfoMethod(),
        request,
        callOptions,
        Metadata(),
    )

    public suspend fun getIntimacy(request: GetIntimacyReq): GetIntimacyRes =
        unaryRpc(
            channel,
            UserGrpc.getGetIntimacyMethod(),
            request,
            callOptions,
            Metadata(),
        )

    public suspend fun getIntimacyList(request: GetIntimacyListReq): GetIntimacyListRes =
        unaryRpc(
            channel,
            UserGrpc.getGetIntimacyListMethod(),
            request,
            callOptions,
            Metadata(),
        )

    /**
     * The return type is written with the UserOuterClass qualifier, while the request uses the
     * unqualified GetUserCardInfoReq.
     */
    public suspend fun getUserCardInfo(request: GetUserCardInfoReq): UserOuterClass.GetUserCardInfoRes =
        unaryRpc(
            channel,
            UserGrpc.getGetUserCardInfoMethod(),
            request,
            callOptions,
            Metadata(),
        )

    /**
     * 用户基本资料
     */
    public suspend fun getUserInfo(request: GetUserInfoReq): GetUserInfoRes = unaryRpc(
        channel,
        UserGrpc.getGetUserInfoMethod(),
        request,
        callOptions,
        Metadata(),
    )

    /**
     * Every call is a single request and a single response, so asking about several users is done
     * in one request message, not as a stream.
     */
    public suspend fun getUserOnlineStatus(request: GetUserOnlineStatusReq):
            GetUserOnlineStatusRes = unaryRpc(
        channel,
        UserGrpc.getGetUserOnlineStatusMethod(),
        request,
        callOptions,
        Metadata(),
    )

    public suspend fun isBlocked(request: IsBlockedReq): IsBlockedRes = unaryRpc(
        channel,
        UserGrpc.getIsBlockedMethod(),
        request,
        callOptions,
        Metadata(),
    )

    public suspend fun markMsgSessionRead(request: MarkMsgSessionReadReq): MarkMsgSessionReadRes =
        unaryRpc(
            channel,
            UserGrpc.getMarkMsgSessionReadMethod(),
            request,
            callOptions,
            Metadata(),
        )

    public suspend fun personalPageDot(request: PersonalPageDotReq): PersonalPageDotRes =
        unaryRpc(
            channel,
            UserGrpc.getPersonalPageDotMethod(),
            request,
            callOptions,
            Metadata(),
        )

    public suspend fun randomGetSayHelloText(request: RandomGetSayHelloTextReq):
            RandomGetSayHelloTextRes = unaryRpc(
        channel,
        UserGrpc.getRandomGetSayHelloTextMethod(),
        request,
        callOptions,
        Metadata(),
    )

    public suspend fun sayHelloMark(request: SayHelloMarkReq): SayHelloMarkRes =
        unaryRpc(
            channel,
            UserGrpc.getSayHelloMarkMethod(),
            request,
            callOptions,
            Metadata(),
        )

    /**
     * Empty goes in both directions, so nothing is passed or returned beyond the call's success or
     * a thrown error.
     */
    public suspend fun syncLocation(request: Empty): Empty = unaryRpc(
        channel,
        UserGrpc.getSyncLocationMethod(),
        request,
        callOptions,
        Metadata(),
    )

    public suspend fun verifyBegin(request: VerifyBeginReq): VerifyBeginRes = unaryRpc(
        channel,
        UserGrpc.getVerifyBeginMethod(),
        request,
        callOptions,
        Metadata(),
    )

    /**
     * As with every method here, cancelling the calling coroutine cancels the underlying call.
     */
    public suspend fun verifyRet(request: VerifyRetReq): VerifyRetRes = unaryRpc(
        channel,
        UserGrpc.getVerifyRetMethod(),
        request,
        callOptions,
        Metadata(),
    )
}
