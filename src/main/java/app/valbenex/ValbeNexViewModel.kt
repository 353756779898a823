/*
 * Loads another user's profile page and feeds it to the UI through LiveData. getUserInfo fetches
 * the info page and the block status, fillUserInfo turns them into display rows, a chat flag and
 * an AuchorBean wrapped in a Resource, and buildMediaItems builds the media wall. Most later
 * actions read the target uid from userInfo, so they depend on getUserInfo having succeeded first.
 * One-shot requests return a liveData builder that emits one success or error Resource, while
 * fire-and-forget calls run in their own SupervisorJob scope and only log failures.
 */
package app.valbenex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.altaza.bean.AuchorBean
import com.six.common.Base
import com.six.passport.resource.ResourceOuterClass
import app.chat.util.LogUtils
import app.chat.util.ResourceUtils
import app.chat.util.ToastUtils
import app.chat.base.BaseViewModel
import app.chat.network.NetworkUtils
import core.chat.data.Resource
import app.chat.image.ImageUtils
import core.chat.dialog.item.ReportItem as ReportInfo
import app.chat.user.UserSession
import app.passport.rpc.BlackInfo
import com.six.frontend.user.InfoPageResponse
import app.crash.ErrorReporter
import app.user.CommonUserLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.fenlenia.jiaoyou.data.InfoType
import xunyou.jianjia.com.R
import app.data.InfoItem
import app.data.model.BrowseRecord
import app.data.model.MediaItem
import app.data.repository.BrowseRecordRepository
import app.data.repository.ValbeNexRepository

class ValbeNexViewModel : BaseViewModel() {
    private val repository = ValbeNexRepository.instance
    private val browseRecordRepository = BrowseRecordRepository.instance
    /**
     * Starts as loading with no data, so observers show a loading state until getUserInfo replaces
     * it with success or error.
     */
    val userInfo = MutableLiveData<Resource<AuchorBean>>().apply {
        value = Resource.loading(null)
    }
    /**
     * Set by fillUserInfo from recent-chat and intimacy data, and forced to true by
     * markChatRecently.
     */
    val chatFlag = MutableLiveData<Boolean>()
    val infoItems = MutableLiveData<ArrayList<InfoItem>>()
    /**
     * Starts as an empty list so observers never receive null before the first load.
     */
    val mediaItems = MutableLiveData<ArrayList<MediaItem>>().apply {
        value = ArrayList()
    }
    var helloText = ""
    var reported = false

    /**
     * Items are ordered avatar first, then videos, then wall images, and entries with empty URLs
     * are skipped. For example, one video plus the image list ["a", ""] gives three items: avatar,
     * video, "a".
     */
    fun buildMediaItems(info: InfoPageResponse) {
        val mediaList = ArrayList<MediaItem>()
        val avatar: String
        var isDefaultAvatar = false
        if (info.baseUserInfo.avatar.isNotEmpty()) {
            avatar = info.baseUserInfo.avatar
        } else {
            // With no avatar from the server, the session's default avatar URL is used and the
            // item is flagged isDefault.
            avatar = ImageUtils.getUrl(UserSession.getDefaultAvatar()).toString()
            isDefaultAvatar = true
        }
        // mediaType: 1 = image, 2 = video
        val mediaItem = MediaItem()
        mediaItem.url = avatar
        // Every item built here gets the same audit-ok status, whatever the server reported.
        mediaItem.status = ResourceOuterClass.EnumResourceStatus.ENUM_RESOURCE_STATUS_AUDIT_OK_USING.number
        mediaItem.type = 1
        mediaItem.isDefault = isDefaultAvatar
        mediaList.add(mediaItem)
        info.videoWallItemsList.forEach {
            if (it.url.isNotEmpty()) {
                val videoItem = MediaItem()
                videoItem.url = it.url
                videoItem.status = ResourceOuterClass.EnumResourceStatus.ENUM_RESOURCE_STATUS_AUDIT_OK_USING.number
                videoItem.type = 2
                // Scaled down by 1000; with integral fields, 15500 becomes 15 and the remainder is
                // dropped.
                videoItem.duration = it.duration / 1000
                mediaList.add(videoItem)
            }
        }
        info.wallImgListList.forEach {
            if (it.isNotEmpty()) {
                val imageItem = MediaItem()
                imageItem.url = it
                imageItem.status = ResourceOuterClass.EnumResourceStatus.ENUM_RESOURCE_STATUS_AUDIT_OK_USING.number
                imageItem.type = 1
                mediaList.add(imageItem)
            }
        }
        // Replaces the whole list in one assignment. LiveData.setValue must run on the main
        // thread, so this method must be called there.
        mediaItems.value = mediaList
    }

    // 获取对方用户信息
    fun getUserInfo(uid: Int) {
        getScope().launch {
            try {
                val uidLong = uid.toLong()
                // The two requests run one after the other. If either throws, nothing is filled,
                // userInfo becomes an error, and infoItems and mediaItems keep their previous
                // values.
                val result = repository.getInfoPage(uidLong)
                val blackInfo = repository.getBlackInfo(uidLong)
                // fillUserInfo runs first so userInfo holds a uid before any follow-up action.
                // buildMediaItems only reads the page response.
                fillUserInfo(result, blackInfo)
                buildMediaItems(result)
            } catch (e: Exception) {
                userInfo.value = Resource.error(message = e.message, e = e)
                ErrorReporter.instance.recordException(e)
                LogUtils.error("ValbeNexViewModel", "fail getUserInfo$e ")
            }
        }
    }

    // 接口返回的数据填充到LiveData里面
    private fun fillUserInfo(info: InfoPageResponse, blackInfo: BlackInfo) {
        // With no profile, infoItems is left unchanged, age falls back to 0 and desc to an empty
        // string.
        val profile = info.profile
        if (profile != null) {
            // 普通资料
            val list = ArrayList<InfoItem>()
            val job = InfoItem(InfoType.WORK_TYPE, profile.job)
            list.add(job)

            val monthIncomeItem = InfoItem(InfoType.MONTH_INCOME_TYPE, profile.monthIncome)
            list.add(monthIncomeItem)

            val educationItem = InfoItem(InfoType.EDUCATION_TYPE, profile.education)
            list.add(educationItem)

            val heightItem = InfoItem(InfoType.HEIGHT_TYPE, profile.height)
            list.add(heightItem)

            val weightItem = InfoItem(InfoType.WEIGHT_TYPE, profile.weight)
            list.add(weightItem)

            // The looking-for row is added only when the audit flag is off.
            if (!CommonUserLogic.audit) {
                val lookFor = InfoItem(InfoType.LOOKING_FOR_TYPE, profile.aim)
                list.add(lookFor)
            }

            // Enum values outside the listed cases map to an empty string, so the row is still
            // added with a blank value.
            val dateAbleItem = InfoItem(
                InfoType.DATE_TYPE,
                when (profile.dateAble) {
                    Base.DateAbleEnum.DATE_ABLE_YES -> "是"
                    Base.DateAbleEnum.DATE_ABLE_NO -> "否"
                    else -> ""
                }
            )
            list.add(dateAbleItem)

            val marryStatusItem = InfoItem(
                InfoType.MARRIAGE_STATUS_TYPE,
                when (profile.marryStatus) {
                    Base.MarryStatusEnum.ALONE -> "丧偶"
                    Base.MarryStatusEnum.YES -> "已婚"
                    Base.MarryStatusEnum.NO -> "未婚"
                    Base.MarryStatusEnum.BREAK -> "离婚"
                    Base.MarryStatusEnum.BREAK_WITH -> "离异带子女"
                    Base.MarryStatusEnum.MARRY_STATUS_ENUM_SECRET -> "保密"
                    else -> ""
                }
            )
            list.add(marryStatusItem)

            val locationItem = InfoItem(InfoType.LOCATION_TYPE, profile.location)
            list.add(locationItem)

            val liveInfoItem = InfoItem(
                InfoType.BEFORE_MARRIAGE_TYPE,
                when (profile.liveTogether) {
                    Base.LiveTogherEnum.LIVETOGETHER_NO -> "否"
                    Base.LiveTogherEnum.LIVETOGETHER_YES -> "是"
                    else -> ""
                }
            )
            list.add(liveInfoItem)
            infoItems.value = list
        }

        // With no recent chat, an intimacy of 0.15 yields false and 0.2 yields true.
        chatFlag.value = info.isChatRecently || info.intimacy >= 0.2

        val baseUserInfo = info.baseUserInfo
        // Block state comes from the separate black-info request; every other field comes from the
        // info page.
        userInfo.value = Resource.success(AuchorBean().apply {
            age = profile?.age ?: 0
            uid = baseUserInfo.uid.toString()
            avatar = baseUserInfo.avatar
            nickname = baseUserInfo.nickname
            gender = baseUserInfo.gender
            isFollow = info.isFollowing
            online_status = info.isOnline
            desc = profile?.intro ?: ""
            isBlack = blackInfo.isBlocked
        })
    }

    /**
     * The liveData builder runs only while observed and emits a single Resource per call.
     */
    fun getSayHelloText() = liveData {
        try {
            val result = repository.getSayHelloText()
            emit(Resource.success(result))
        } catch (e: Exception) {
            LogUtils.error("ValbeNexViewModel", "fail getSayHelloText$e ")
            emit(Resource.error(message = e.message, e = e))
            ErrorReporter.instance.recordException(e)
        }
    }

    /**
     * If userInfo holds no data, the uid lookup throws inside the try and is emitted as an error.
     * A non-numeric uid string fails toLong the same way.
     */
    fun sendSayHello(sayHelloBox: Boolean, isInSayHelloPage: Boolean) = liveData {
        try {
            val result =
                repository.sendSayHello(
                    userInfo.value?.data!!.uid.toLong(),
                    sayHelloBox,
                    isInSayHelloPage
                )
            emit(Resource.success(result))
        } catch (e: Exception) {
            LogUtils.error("ValbeNexViewModel", "fail sendSayHello$e ")
            emit(Resource.error(message = e.message, e = e))
            ErrorReporter.instance.recordException(e)
        }
    }

    // 关注
    fun onFollow() = liveData {
        try {
            val result =
                repository.follow(userInfo.value?.data!!.uid.toLong())
            emit(Resource.success(result))
        } catch (e: Exception) {
            LogUtils.error("ValbeNexViewModel", "fail onFollow$e ")
            emit(Resource.error(message = e.message, e = e))
            ErrorReporter.instance.recordException(e)
        }
    }

    // 取消关注
    fun unFollow() = liveData {
        try {
            val result = repository.unFollow(userInfo.value?.data!!.uid.toLong())
            emit(Resource.success(result))
        } catch (e: Exception) {
            LogUtils.error("ValbeNexViewModel", "fail unFollow$e ")
            emit(Resource.error(message = e.message, e = e))
            ErrorReporter.instance.recordException(e)
        }
    }

    // 打招呼标记
    fun sayHelloMark() {
        // This scope is not tied to the ViewModel, so the request keeps running after the screen
        // is cleared, and its result is discarded.
        CoroutineScope(SupervisorJob()).launch {
            try {
                repository.sayHelloMark(userInfo.value?.data!!.uid!!.toLong())
            } catch (e: Exception) {
                LogUtils.error("ValbeNexViewModel", "fail sayHelloMark$e ")
                ErrorReporter.instance.recordException(e)
            }
        }
    }

    /**
     * Only changes the local flag; no request is made.
     */
    fun markChatRecently() {
        chatFlag.value = true
    }

    /**
     * Fire-and-forget like sayHelloMark. A missing uid or a failed request is only logged and
     * reported.
     */
    fun personalPageDot() {
        // 个人主页红点
        CoroutineScope(SupervisorJob()).launch {
            try {
                repository.markPersonalPageDot(userInfo.value?.data!!.uid.toLong())
            } catch (e: Exception) {
                LogUtils.error("ValbeNexViewModel", "fail personalPageDot$e ")
                ErrorReporter.instance.recordException(e)
            }
        }
    }

    fun insertBrowseRecordInfo() {
        CoroutineScope(SupervisorJob()).launch {
            try {
                // Quietly does nothing when no user data has been loaded yet.
                val user = userInfo.value?.data ?: return@launch
                val browseRecord = BrowseRecord(
                    uid = user.uid.toLong(),
                    avatar = user.avatar,
                    nickname = user.nickname,
                    age = user.age,
                    gender = user.gender,
                    updateTime = System.currentTimeMillis(),
                )
                browseRecordRepository.insert(browseRecord)
            } catch (e: Exception) {
                // Failures here are only logged, not sent to ErrorReporter as in the other calls.
                LogUtils.error("ValbeNexViewModel", "fail insertBrowseRecordInfo$e ")
            }
        }
    }

    /**
     * The flag is passed straight to the repository. The local isBlack value is updated separately
     * via updateStatus.
     */
    fun blackStatusAdjust(black: Boolean) = liveData {
        try {
            val uid = userInfo.value?.data!!.uid.toLong()
            val result = repository.updateBlackStatus(uid, black)
            emit(Resource.success(result))
        } catch (e: Exception) {
            ErrorReporter.instance.recordException(e)
            LogUtils.error("ValbeNexViewModel", "fail blackStatusAdjust$e ")
            emit(Resource.error(message = e.message, e = e))
        }
    }

    fun checkHaveTextOrAudioResource() = liveData {
        try {
            val result = repository.checkTextOrAudioResource()
            emit(Resource.success(result))
        } catch (e: Exception) {
            LogUtils.error("ValbeNexViewModel", "fail checkHaveTextOrAudioResource$e ")
            emit(Resource.error(message = e.message, e = e))
            ErrorReporter.instance.recordException(e)
        }
    }

    /**
     * Returns without any feedback when offline or when no report item is given.
     */
    fun doReportRequest(reportInfo: ReportInfo?, reportTxt: String?) {
        if (!NetworkUtils.isNetworkAvailable()) {
            return
        }
        reportInfo ?: return
        getScope().launch {
            try {
                repository.reportUser(userInfo.value?.data!!.uid.toLong(), reportInfo, reportTxt)
                // The toast is shown on the main dispatcher, since the launching scope's
                // dispatcher is not fixed here.
                withContext(Dispatchers.Main) {
                    ToastUtils.show(ResourceUtils.getString(R.string.imchat_report_success))
                }
                LogUtils.info("ValbeNexViewModel", "success doReportRequest ")
            } catch (e: Exception) {
                ErrorReporter.instance.recordException(e)
                LogUtils.error("ValbeNexViewModel", "fail doReportRequest$e ")
            }
        }
    }

    /**
     * A null argument leaves that field unchanged. For example, block = true while isBlack is
     * already true, with follow = null, changes nothing and emits nothing.
     */
    fun updateStatus(block: Boolean? = null, follow: Boolean? = null) {
        userInfo.value?.run {
            this.data?.run {
                var update = false
                if (block != null && block != this.isBlack) {
                    this.isBlack = block
                    update = true
                }
                if (follow != null && follow != this.isFollow) {
                    this.isFollow = follow
                    update = true
                }
                if (update) {
                    // Publishes the same mutated bean instance again as a fresh success Resource,
                    // on the main thread like any setValue call.
                    userInfo.value = Resource.success(this)
                }
            }
        }
    }
}
