/*
 * Stand-in for the app's server, which is not part of this project: a gRPC server on loopback
 * that implements the calls the app makes, on BackendState held in memory. The caller is the user
 * whose id the app's channel sends in the "uid" header.
 */
package backend

import app.passport.audit.AuditGrpc
import app.passport.audit.GetAuditInfoRes
import app.passport.config.CommonConfigGrpc
import app.passport.rpc.BlackInfo
import app.passport.rpc.BusyStatusDotRes
import app.passport.rpc.FollowGrpc
import app.passport.rpc.HeatUpFreeRes
import app.passport.rpc.IsBlockedRes
import app.passport.rpc.PersonalPageDotRes
import app.passport.rpc.RandomGetSayHelloTextRes
import app.passport.rpc.ReportUserGrpc
import app.passport.rpc.SayHelloMarkRes
import app.passport.rpc.UserGrpc
import app.proto.common.CommonResponse
import app.rpc.resource.CheckHaveRes
import app.rpc.resource.Photo
import app.rpc.resource.ResourceGrpc
import com.google.protobuf.Empty
import com.six.common.Base
import com.six.config.CommonConfigOuterClass.CommonConfigChatPageNotReplyNotice
import com.six.config.CommonConfigOuterClass.CommonConfigDispatchTtl
import com.six.config.CommonConfigOuterClass.CommonConfigGetRes
import com.six.config.CommonConfigOuterClass.CommonConfigType
import com.six.config.CommonConfigOuterClass.CommonConfigYoungModeConfig
import com.six.passport.resource.ResourceOuterClass.EnumResourceStatus
import com.six.gift.GiftGrpc
import com.six.gift.ResourcePreCheckResponse
import com.six.frontend.user.BaseUserInfo
import com.six.frontend.user.InfoPageResponse
import com.six.frontend.user.MeResponse
import com.six.frontend.user.Profile
import com.six.frontend.user.VideoItem
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.stub.ServerCalls
import java.net.InetSocketAddress
import com.six.frontend.user.UserGrpc as FrontendUserGrpc

object BackendServer {
    val UID_HEADER: Metadata.Key<String> = Metadata.Key.of("uid", Metadata.ASCII_STRING_MARSHALLER)
    private val CALLER = Context.key<Long>("caller")
    private var server: Server? = null

    /** The state the calls read and change; reset() reloads the seed. */
    lateinit var state: BackendState
        private set

    fun seedJson(): String = BackendServer::class.java.getResource("/backend/seed.json")!!.readText()

    fun reset() {
        state = BackendState.load(seedJson())
    }

    /** Starts once per process on 127.0.0.1:[port]. */
    @Synchronized
    fun start(port: Int) {
        if (server != null) return
        reset()
        val services = mutableMapOf<String, ServerServiceDefinition.Builder>()
        register(services)
        registerHomeCalls(services)
        registerMessageCalls(services)
        registerProfileCalls(services)
        registerChatCalls(services)
        registerCallCalls(services)
        val identity = object : ServerInterceptor {
            override fun <Q, R> interceptCall(
                call: io.grpc.ServerCall<Q, R>, headers: Metadata, next: io.grpc.ServerCallHandler<Q, R>
            ): io.grpc.ServerCall.Listener<Q> {
                val ctx = Context.current().withValue(CALLER, headers.get(UID_HEADER)?.toLongOrNull() ?: 0)
                return Contexts.interceptCall(ctx, call, headers, next)
            }
        }
        val builder = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", port))
        services.values.forEach { builder.addService(ServerInterceptors.intercept(it.build(), identity)) }
        server = builder.build().start()
    }

    /** An unknown user answers NOT_FOUND. */
    internal fun <Q, R> MutableMap<String, ServerServiceDefinition.Builder>.on(method: MethodDescriptor<Q, R>, handler: (Long, Q) -> R) {
        getOrPut(method.serviceName!!) { ServerServiceDefinition.builder(method.serviceName!!) }
            .addMethod(method, ServerCalls.asyncUnaryCall { request, response ->
                try {
                    response.onNext(synchronized(this@BackendServer) { handler(CALLER.get() ?: 0, request) })
                    response.onCompleted()
                } catch (e: NoSuchElementException) {
                    response.onError(Status.NOT_FOUND.withDescription(e.message).asRuntimeException())
                }
            })
    }

    internal fun user(uid: Long) = state.users[uid] ?: throw NoSuchElementException("no user $uid")

    private fun baseInfo(u: SeedUser) =
        BaseUserInfo.newBuilder().setUid(u.uid).setAvatar(u.avatar).setNickname(u.nickname).setGender(u.gender).build()

    private fun profile(u: SeedUser) = Profile.newBuilder().setAge(u.age).setJob(u.job).setMonthIncome(u.monthIncome)
        .setEducation(u.education).setHeight(u.height).setWeight(u.weight).setAim(u.aim)
        .setDateAbleValue(u.dateAble).setMarryStatusValue(u.marryStatus).setLocation(u.location)
        .setLiveTogetherValue(u.liveTogether).setIntro(u.intro).build()

    private fun video(m: SeedMedia) = VideoItem.newBuilder().setId(m.id).setUrl(m.url)
        .setResourceStatusValue(m.status).setDuration(m.duration).build()

    private fun photo(m: SeedMedia) = Photo.newBuilder().setId(m.id).setUrl(m.url).setResourceStatusValue(m.status).build()

    private fun blackInfo(me: Long, u: SeedUser) = BlackInfo.newBuilder().setUid(u.uid).setNickname(u.nickname)
        .setAvatar(u.avatar).setIsBlocked(me to u.uid in state.blocks).build()

    private fun register(services: MutableMap<String, ServerServiceDefinition.Builder>) = with(services) {
        on(FrontendUserGrpc.getMeMethod()) { me, _ ->
            val u = user(me)
            MeResponse.newBuilder().setBaseUserInfo(baseInfo(u)).setProfile(profile(u))
                .addAllPhotos(u.photos.map(::photo) + state.addedPhotos.filter { it.first == me }
                    .mapIndexed { i, p -> Photo.newBuilder().setId(10_000L + i).setUrl(p.second).setResourceStatus(EnumResourceStatus.ENUM_RESOURCE_STATUS_AUDITING).build() })
                .addAllVideoItems(u.videos.map(::video)).build()
        }
        on(FrontendUserGrpc.getInfoPageMethod()) { me, request ->
            val u = user(request.uid)
            val pair = me to u.uid
            InfoPageResponse.newBuilder().setBaseUserInfo(baseInfo(u)).setProfile(profile(u))
                .addAllVideoWallItems(u.videos.map(::video)).addAllWallImgList(u.wallImages)
                .setIsFollowing(pair in state.follows).setIsOnline(u.online)
                .setIsChatRecently(listOf(pair, u.uid to me).any { it in state.greetings || it in state.sayHelloMarks })
                .setIntimacy(state.intimacy["$me-${u.uid}"] ?: 0.0).build()
        }
        on(UserGrpc.getIsBlockedMethod()) { me, request ->
            IsBlockedRes.newBuilder().setBlackInfo(blackInfo(me, user(request.uid))).build()
        }
        on(UserGrpc.getBlockMethod()) { me, request ->
            user(request.uid)
            if (request.block) state.blocks.add(me to request.uid) else state.blocks.remove(me to request.uid)
            Empty.getDefaultInstance()
        }
        on(UserGrpc.getRandomGetSayHelloTextMethod()) { _, _ ->
            RandomGetSayHelloTextRes.newBuilder().setText(state.greetingTexts.randomOrNull() ?: "").build()
        }
        on(UserGrpc.getSayHelloMarkMethod()) { me, request ->
            state.sayHelloMarks.add(me to user(request.uid).uid)
            SayHelloMarkRes.getDefaultInstance()
        }
        on(UserGrpc.getPersonalPageDotMethod()) { me, request ->
            state.pageDots.add(me to user(request.uid).uid)
            PersonalPageDotRes.getDefaultInstance()
        }
        on(UserGrpc.getHeatUpFreeMethod()) { me, request ->
            state.greetings.add(me to user(request.uid).uid)
            HeatUpFreeRes.getDefaultInstance()
        }
        on(UserGrpc.getBusyStatusDotMethod()) { _, _ ->
            BusyStatusDotRes.newBuilder().setCheckDuration(state.config.busyCheckDuration)
                .setRelationNums(state.config.busyRelationNums).build()
        }
        on(FollowGrpc.getFollowMethod()) { me, request ->
            state.follows.add(me to user(request.uid).uid)
            CommonResponse.getDefaultInstance()
        }
        on(FollowGrpc.getCheckOffMethod()) { me, request ->
            state.follows.remove(me to user(request.uid).uid)
            CommonResponse.getDefaultInstance()
        }
        on(ReportUserGrpc.getReportUserMethod()) { me, request ->
            state.reports.add(BackendState.Report(me, user(request.uid).uid, request.reason, request.content))
            CommonResponse.getDefaultInstance()
        }
        on(ResourceGrpc.getCheckHaveTextOrAudioResourceMethod()) { _, _ -> CheckHaveRes.getDefaultInstance() }
        on(GiftGrpc.getResourcePreCheckMethod()) { _, _ ->
            ResourcePreCheckResponse.newBuilder().setNeedLoad(state.giftNeedLoad).addAllResourceInfos(state.gifts.map {
                ResourcePreCheckResponse.ResourceInfo.newBuilder().setGiftId(it.giftId)
                    .setGiftWebm(ResourcePreCheckResponse.GiftWebm.newBuilder().setUrl(it.webmUrl)).build()
            }).build()
        }
        on(AuditGrpc.getGetAuditInfoMethod()) { _, _ ->
            GetAuditInfoRes.newBuilder().setIsAudit(state.config.audit).setIsShop(state.config.shop).build()
        }
        on(CommonConfigGrpc.getGetCommonConfigMethod()) { _, request ->
            val c = state.config
            val res = CommonConfigGetRes.newBuilder()
            when (request.commonConfigType) {
                CommonConfigType.COMMON_CONFIG_TYPE_YOUNG_MODE_IS_POP ->
                    res.setCommonConfigYoungModeConfig(CommonConfigYoungModeConfig.newBuilder().setIsPopNotice(c.youngModePop))
                CommonConfigType.COMMON_CONFIG_TYPE_DISPATCH_TTL -> if (c.dispatchDuration > 0)
                    res.setCommonConfigDispatchTtl(CommonConfigDispatchTtl.newBuilder().setDuration(c.dispatchDuration).setNoticeText(c.dispatchNotice))
                CommonConfigType.COMMON_CONFIG_TYPE_CHAT_PAGE_NOT_REPLY_NOTICE -> if (c.chargeNotice.isNotEmpty())
                    res.setCommonConfigChatPageNotReplyNotice(CommonConfigChatPageNotReplyNotice.newBuilder()
                        .setMsgChargeNotice(c.chargeNotice).setMsgSendGiftNotice(c.sendGiftNotice)
                        .setMsgNotReplyBackNotice(c.notReplyBackNotice).setMsgGetFirstChargeMsgNotice(c.firstChargeMsgNotice))
                else -> {}
            }
            res.build()
        }
    }
}
