/*
 * Runs the signed-in user's startup setup as one process-wide singleton: each suspend method makes
 * a gRPC call on GrpcChannelManager.channel and keeps the result in memory or in a preference
 * store. getGoOnlineSetting fills dispatchNotice, which recommendOnlineItem later turns into a
 * list item. loadNoReplyTipsSetting writes four SystemPrefs chat strings after clearing them.
 * checkWebmGift uses fetchGiftResources to start background downloads of gift webm files and
 * records each gift's URL in GiftUrlStore. isNotReachUpper reads per-user greeting counters from
 * SayHelloPrefs and falls back to the message cover database. Most methods catch and log their own
 * failures, but checkAudit and fetchGiftResources pass exceptions to the caller.
 */
package app.user

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.SayHelloPrefs
import app.chat.SystemPrefs
import app.chat.user.UserSession
import core.chat.data.Resource
import app.chat.download.DownloadListener
import app.chat.download.task.DownloadManager
import app.chat.download.task.DownloadTask
import app.chat.store.GiftUrlStore
import app.chat.util.LogUtils as AppLog
import app.chat.util.FileUtils
import app.chat.util.TimeUtils
import app.chat.util.UrlUtils
import app.crash.ErrorReporter
import app.data.model.DispatchNotice
import app.data.model.RecommendOnlineItem
import app.data.repository.DataRepository
import app.log.remote.RemoteLogger
import app.net.GrpcChannelManager
import app.passport.audit.AuditCoroutineStub
import com.six.config.CommonConfigOuterClass.CommonConfigGetReq
import app.passport.config.CommonConfigStub
import com.six.gift.GiftCoroutineStub
import com.six.gift.ResourcePreCheckResponse
import app.passport.rpc.UserCoroutineStub
import app.proto.common.EmptyReq
import app.ui.helper.PopupDisplayQueue
import com.six.config.CommonConfigOuterClass.CommonConfigGetRes
import com.six.config.CommonConfigOuterClass.CommonConfigType
import com.six.passport.UserOuterClass
import tv.fenlenia.jiaoyou.data.db.MessageCoverRoomDatabase
import java.io.File

/**
 * 用户启动加载的一些配置
 * */
object CommonUserLogic {

    var teenagerTipsShown: Boolean = false
    var dispatchNotice: DispatchNotice? = null

    var queueCount: Int = 0
    suspend fun clearState() {
    }

    /**
     * True when the server reports audit mode or shop mode. It stays in memory for the life of the
     * process and is false until checkAudit first succeeds.
     */
    var audit: Boolean = false
    /**
     * 保持常驻状态，存到内存中
     * */
    suspend fun checkAudit() {
        // Nothing here catches exceptions, so a failed request reaches the caller and audit keeps
        // its previous value.
        val response =
            AuditCoroutineStub(GrpcChannelManager.channel).getAuditInfo(EmptyReq.getDefaultInstance())
        audit = response.isAudit || response.isShop
    }

    /**
     * 检查用户是否是青少年的相关配置
     * */
    suspend fun checkIsShowTeenagerTips(activity: Activity) {
        // Failures are only logged, so on any error no popup is queued.
        try {
            val response: CommonConfigGetRes =
                CommonConfigStub(GrpcChannelManager.channel).getCommonConfig(
                    CommonConfigGetReq.newBuilder().setCommonConfigType(
                        CommonConfigType.COMMON_CONFIG_TYPE_YOUNG_MODE_IS_POP
                    ).build()
                )
            val configYoungModeConfig = response.commonConfigYoungModeConfig
            configYoungModeConfig?.let {
                if (configYoungModeConfig.isPopNotice) {
                    // The popup is only enqueued here; PopupDisplayQueue decides when it is shown.
                    val popupData = PopupDisplayQueue.PopupData(1, 200)
                    PopupDisplayQueue.enqueue(popupData)
                }
            }
        } catch (e: Exception) {
            AppLog.error("CommonUserLogic", e.toString())
        }
    }

    /**
     * 获取上架速率
     */
    suspend fun getGoOnlineSetting() {
        try {
            // Cleared before the request, so a failure or a response without the TTL field leaves
            // no stale notice, and recommendOnlineItem then returns null.
            dispatchNotice = null
            val res = CommonConfigStub(GrpcChannelManager.channel)
                .getCommonConfig(CommonConfigGetReq.newBuilder().setCommonConfigType(
                        CommonConfigType.COMMON_CONFIG_TYPE_DISPATCH_TTL)
                    .build())
            if (res.hasCommonConfigDispatchTtl()) {
                val configDispatchTtl = res.commonConfigDispatchTtl
                if (configDispatchTtl != null) {
                    // DataRepository is refreshed only after a notice has been built, never when
                    // the field is absent.
                    dispatchNotice = DispatchNotice(
                        configDispatchTtl.duration,
                        configDispatchTtl.noticeText
                    )

                    // 获取上架速率 刷新到DataRepository
                    DataRepository.refreshDispatchData()
                }
            }
        } catch (e: Exception) {
            AppLog.error("CommonUserLogic", e.toString())
        }
    }

    /**
     * Syncs each gift's webm file with the server. An entry is skipped when its URL is empty, or
     * when its stored URL matches and the file exists. Otherwise the file is downloaded if
     * missing, or only the stored URL is updated. Example: stored URL A, server URL B, and the
     * file for B already on disk gives no download, and B is stored.
     */
    suspend fun checkWebmGift() {
        try {
            val giftResource = fetchGiftResources()
            // When the server reports needLoad false, nothing is checked or downloaded.
            if(giftResource.getNeedLoad()) {
                giftResource.getResourceInfosList().forEach { resourceInfo ->
                    if(TextUtils.isEmpty(resourceInfo.giftWebm.url)) return@forEach
                    // Keyed by the gift id as a string; this can be null for a gift that has never
                    // been stored.
                    val presUrl = GiftUrlStore.get(resourceInfo.giftId.toString())
                    // The local path depends only on the URL's file name, so two URLs with the
                    // same file name share one file.
                    val filePath = FileUtils.getDir() + UrlUtils.fileName(resourceInfo.giftWebm.url) + ".webm"

                    //本地已有此文件
                    if(TextUtils.equals(presUrl, resourceInfo.giftWebm.url) && File(filePath).exists()) {
                        return@forEach
                    }

                    //清除老版本文件
                    FileUtils.remove(presUrl)

                    // A missing file is downloaded. Its URL is saved only in onSuccess, so a
                    // failed download is retried on the next check.
                    if(!File(filePath).exists()) {
                        AppLog.info("CommonUserLogic",
                            "webm file not exist:giftId=${resourceInfo.giftId}" +
                                    ",url=${resourceInfo.giftWebm.url},path=$filePath")
                        //下载文件
                        val downloadTask = DownloadTask(resourceInfo.giftWebm.url, filePath)
                        // The download runs in the background; the loop goes on to the next gift
                        // without waiting for these callbacks.
                        DownloadManager.getInstance().download(downloadTask, object : DownloadManager.BaseCallback(downloadTask) {
                            override fun onAttach(task: DownloadListener) {
                                super.onAttach(task)
                            }

                            override fun onSuccess(task: DownloadTask, file: File) {
                                AppLog.info("CommonUserLogic",
                                    "下载成功:giftId=${resourceInfo.giftId}" +
                                            ",url=${resourceInfo.giftWebm.url},path=$filePath")
                                //保存url
                                GiftUrlStore.put(resourceInfo.giftId.toString(), resourceInfo.giftWebm.url)
                            }

                            // The failure is logged locally and remotely, and GiftUrlStore is left
                            // unchanged.
                            override fun onFailure(task: DownloadTask, listener: DownloadListener) {
                                AppLog.info("CommonUserLogic",
                                    "下载失败:giftId=${resourceInfo.giftId}" +
                                            ",url=${resourceInfo.giftWebm.url},path=$filePath")
                                RemoteLogger.getInstance().log("CommonUserLogic",
                                    "pre download fail:giftID=${resourceInfo.giftId}," +
                                            "url=${resourceInfo.giftWebm.url},path=$filePath")
                            }

                            override fun onFileReady(file: File) {
                            }

                        })
                    } else {
                        // The file for the new URL is already on disk, so only the stored URL is
                        // brought up to date.
                        AppLog.info("CommonUserLogic",
                            "webm file exist but url not equal:giftId=${resourceInfo.giftId}" +
                                    ",url=${resourceInfo.giftWebm.url}" +
                                    ",presUrl=${GiftUrlStore.get(resourceInfo.giftId.toString())}" +
                                    ",path=$filePath")

                        //更新url
                        GiftUrlStore.put(resourceInfo.giftId.toString(), resourceInfo.giftWebm.url)
                    }
                }
            }
        } catch (t: Exception) {
            // Any exception, including one from fetchGiftResources, stops the remaining gifts;
            // downloads already started carry on.
            RemoteLogger.getInstance().log("CommonUserLogic", "checkWebmGift fail:${t.message}")
            AppLog.error("CommonUserLogic",
                "checkWebmGift request fail:error=${t.message}")
        }
    }

    /**
     * 检查打招呼是否未达到上限
     * @param oppositeUserId
     * */
    fun isNotReachUpper(oppositeUserId: String): LiveData<Resource<Boolean>> = liveData {
        // Emits true when the current user may still greet oppositeUserId. The counts are read
        // before any reset, so the limit checks are guarded by isSameHour and isSameDay. Example:
        // hour limit 5, day limit 20, last greeting in a previous hour of today, hourCount 5 gives
        // isSameHour false, so the hour check is skipped and true is emitted. This method only
        // resets counters and never increments them.
        try {
            // 当前用户
            val uid = UserSession.getUserId()
            val sayHelloPrefs = SayHelloPrefs.getInstance(uid)

            val hourUpperLimit = sayHelloPrefs.getHourUpperLimit()
            val dayUpperLimit = sayHelloPrefs.getDayUpperLimit()

            // hour和day的上下限都不为0的时候才进行下一步判断
            if (hourUpperLimit == 0 || dayUpperLimit == 0) {
                emit(Resource.success(true))
                return@liveData
            }

            // 当前小时打招呼数
            val hourCount = sayHelloPrefs.getHourCount()
            // 当前今天打招呼数
            val dayCount = sayHelloPrefs.getDayCount()

            // 获取上次打招呼的时间
            val lastTime = sayHelloPrefs.getLastTime()

            // 当前在不在同一天
            val isSameDay = TimeUtils.isSameDay(lastTime)

            // 当前在不在同一个小时
            val isSameHour = TimeUtils.isSameHour(lastTime)

            // 如果不在同一天的时候重置为0
            if (!isSameDay) {
                // On a new day both counters restart from the current time.
                sayHelloPrefs.setLastTime(System.currentTimeMillis())
                sayHelloPrefs.setDayCount(0)
                sayHelloPrefs.setHourCount(0)
            } else {
                // 如果在同一天的且不相同小时那就重新计数当前小时
                if (!isSameHour) {
                    // Within the same day, only the hourly counter restarts.
                    sayHelloPrefs.setLastTime(System.currentTimeMillis())
                    sayHelloPrefs.setHourCount(0)
                }
            }

            // 同一个小时且 hourCount 大于等于 hourLimit或者 同一天且 dayCount 大于等于dayLimit都未达到上限
            if (!(isSameHour && hourCount >= hourUpperLimit) && !(isSameDay && dayCount >= dayUpperLimit)) {
                emit(Resource.success(true))
                return@liveData
            }

            // 已达到上限时，已有该用户的记录则仍返回true
            val current = MessageCoverRoomDatabase.getInstance(uid)
                .dao().findCover(oppositeUserId)
            emit(Resource.success(current != null))
        } catch (e: Exception) {
            // On error the LiveData emits an error carrying false, and the exception is reported
            // remotely.
            emit(Resource.error(0, false))
            ErrorReporter.instance.recordException(e)
            RemoteLogger.getInstance().log("CommonUserLogic", "isReachUpper error $e")
        }
    }

    /**
     * 获取在线状态菜单开关
     */
    suspend fun requestUploadBusyStateSetting() {
        try {
            // The request always carries the dot-start busy reason.
            val busyRsp = UserCoroutineStub(GrpcChannelManager.channel)
                .busyStatusDot(
                    UserOuterClass.BusyStatusDot.Req.newBuilder()
                        .setBusyReason(UserOuterClass.BusyStatusDot.Req.BusyReason.BUSY_REASON_DOT_START)
                        .build()
                )
            BusyStatusStore.setCheckDuration(busyRsp.checkDuration)
            BusyStatusStore.setRelationNums(busyRsp.relationNums)
            // Commit runs after both setters, so the two values are stored together.
            BusyStatusStore.commit()
        } catch (e: Exception) {
            AppLog.error("CommonUserLogic", e.toString())
        }
    }

    suspend fun loadNoReplyTipsSetting() {
        try {
            // Cleared first, so a failed request or a missing field leaves the tips null rather
            // than stale.
            clearNoReplyTips()
            // 请求服务器获取提示
            val response = CommonConfigStub(GrpcChannelManager.channel)
                .getCommonConfig(
                    CommonConfigGetReq.newBuilder().setCommonConfigType(
                        CommonConfigType.COMMON_CONFIG_TYPE_CHAT_PAGE_NOT_REPLY_NOTICE
                    ).build()
                )
            // 如果找到匹配的字段并且存在,就把他保存下来
            if (response.hasCommonConfigChatPageNotReplyNotice()) {
                val commonConfigChatPageNotReplyNotice =
                    response.commonConfigChatPageNotReplyNotice
                // Maps the four notice fields onto the title, tips, hint and notice prefs, in that
                // order.
                commonConfigChatPageNotReplyNotice?.apply {
                    SystemPrefs.setChatTitle(msgChargeNotice)
                    SystemPrefs.setChatTips(msgSendGiftNotice)
                    SystemPrefs.setChatHint(msgNotReplyBackNotice)
                    SystemPrefs.setChatNotice(msgGetFirstChargeMsgNotice)
                }
            }
        } catch (e: Exception) {
            AppLog.error("CommonUserLogic", e.toString())
        }
    }


    /** The line under each go-online notice: the dispatch notice's text while one is set. */
    fun recommendOnlineItem(): RecommendOnlineItem? = dispatchNotice?.let { RecommendOnlineItem(it.noticeText) }

    /**
     * Public as well, so callers can clear the chat strings without a new request.
     */
    fun clearNoReplyTips() {
        SystemPrefs.setChatTitle(null)
        SystemPrefs.setChatTips(null)
        SystemPrefs.setChatHint(null)
        SystemPrefs.setChatNotice(null)
    }

    /**
     * No exception handling here; checkWebmGift catches failures for its own use.
     */
    suspend fun fetchGiftResources(): ResourcePreCheckResponse {
        return GiftCoroutineStub(GrpcChannelManager.channel).resourcePreCheck(com.google.protobuf.Empty.getDefaultInstance())
    }
}
