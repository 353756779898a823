/*
 * Loads the signed-in user's own profile with one gRPC me() call and maps it into LiveData for the
 * personal page. loadPersonalInfo drives the whole path. It flips loading and loadError around the
 * call, then uses the private helpers to fill userInfo, the info rows, the profile-tip flag, the
 * full photo list and the combined media list, all from the same response. A failure anywhere sets
 * loadError but keeps whatever was already assigned, and loading is reset either way. The .value
 * assignments need the main thread, so getScope() must dispatch there.
 */
package app.valbenex

import androidx.lifecycle.MutableLiveData
import app.chat.UserPrefs
import app.chat.base.BaseViewModel
import app.chat.user.UserSession
import app.chat.image.ImageUtils
import app.data.InfoItem
import app.data.model.MediaItem
import app.net.GrpcChannelManager
import app.rpc.resource.Photo
import com.six.frontend.user.MeRequest
import com.six.frontend.user.MeResponse
import com.six.frontend.user.UserCoroutineStub
import app.user.CommonUserLogic
import com.altaza.bean.AuchorBean
import com.six.common.Base.DateAbleEnum
import com.six.common.Base.LiveTogherEnum
import com.six.common.Base.MarryStatusEnum
import com.six.passport.resource.ResourceOuterClass.EnumResourceStatus
import kotlinx.coroutines.launch
import tv.fenlenia.jiaoyou.data.InfoType

class PersonalPageViewModel : BaseViewModel() {
    val photoColumns = 4
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    val loadError: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    val userInfo: MutableLiveData<AuchorBean> = MutableLiveData<AuchorBean>().apply { setValue(AuchorBean()) }

    /**
     * Stays null until the first load that reaches buildInfoItems.
     */
    val personalInfoItems: MutableLiveData<ArrayList<InfoItem>?> = MutableLiveData()
    /**
     * True only when a profile field is missing and the stored prefs say the tip has not been
     * shown yet; false otherwise.
     */
    val notSelf: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    /**
     * Holds every photo from the response, unfiltered; compare mediaListLiveData.
     */
    val photos: MutableLiveData<List<MediaItem>> = MutableLiveData<List<MediaItem>>().apply { setValue(ArrayList()) }
    /**
     * Holds the avatar first, then approved videos, then approved photos.
     */
    val mediaListLiveData: MutableLiveData<ArrayList<MediaItem>> =
        MutableLiveData<ArrayList<MediaItem>>().apply { setValue(ArrayList()) }

    /**
     * Each call launches its own coroutine, so overlapping calls may finish in any order and the
     * last assignment to a field wins.
     */
    fun loadPersonalInfo() {
        getScope().launch {
            try {
                loading.value = true
                loadError.value = false
                // A new stub is built per call on the shared GrpcChannelManager channel.
                val userCoroutineStub = UserCoroutineStub(GrpcChannelManager.channel)
                val me =
                    userCoroutineStub.me(
                        MeRequest.newBuilder().build()
                    )
                // Only uid, nickname, gender, age and intro go into the bean; the other profile
                // fields reach the page through personalInfoItems.
                val auchorBean = AuchorBean()
                auchorBean.uid = me.baseUserInfo.uid.toString()
                auchorBean.nickname = me.baseUserInfo.nickname
                auchorBean.gender = me.baseUserInfo.gender
                auchorBean.age = me.profile.age
                auchorBean.desc = me.profile.intro
                userInfo.value = auchorBean
                personalInfoItems.value = buildInfoItems(me)
                // Example: an empty job and a tip not yet shown give true; with all fields filled
                // the result is false without reading prefs.
                notSelf.value =
                    if (hasMissingProfileInfo(me)) !UserPrefs.get(UserSession.getUserId())
                        .hasShownProfileTip() else false
                applyPhotos(me.photosList)
                applyMediaFrom(me)
            } catch (exception: Exception) {
                loadError.value = true
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Builds mediaListLiveData. The avatar item always comes first, followed by videos and then
     * photos that have a non-empty URL and the AUDIT_OK_USING status. Example: two videos, one of
     * them pending, plus three approved photos give 1 + 1 + 3 = 5 items.
     */
    private fun applyMediaFrom(me: MeResponse) {
        val mediaList = arrayListOf<MediaItem>()
        var url: String
        if (me.baseUserInfo.avatar.isNotEmpty()) {
            url = me.baseUserInfo.avatar
        } else {
            //使用默认头像
            url = ImageUtils.getUrl(UserSession.getDefaultAvatar()).toString()
        }
        // The avatar item is always marked approved and uses type 1 like photos; isSelected is
        // true only when the default avatar URL was used.
        val selfMediaItem = MediaItem().apply {
            setUrl(url)
            status = EnumResourceStatus.ENUM_RESOURCE_STATUS_AUDIT_OK_USING.number
            type = 1
            isSelected = me.baseUserInfo.avatar.isEmpty()
        }
        mediaList.add(selfMediaItem)
        me.videoItemsList.forEach { videoItem ->
            if (videoItem.url.isNotEmpty() && videoItem.resourceStatusValue == EnumResourceStatus.ENUM_RESOURCE_STATUS_AUDIT_OK_USING.number) {
                val mediaItem = MediaItem().apply {
                    id = videoItem.id
                    setUrl(videoItem.url)
                    status = videoItem.resourceStatusValue
                    type = 2
                    // duration is divided by 1000, so 15000 becomes 15.
                    duration = (videoItem.duration / 1000)
                }
                mediaList.add(mediaItem)
            }
        }
        // Uses the same filter as videos; photos share type 1 with the avatar item.
        me.photosList.forEach { it ->
            if (it.url.isNotEmpty() && it.resourceStatusValue == EnumResourceStatus.ENUM_RESOURCE_STATUS_AUDIT_OK_USING.number) {
                val mediaItem = MediaItem().apply {
                    id = it.id
                    setUrl(it.url)
                    status = it.resourceStatusValue
                    type = 1
                }
                mediaList.add(mediaItem)
            }
        }
        mediaListLiveData.value = mediaList
    }

    /**
     * Copies every photo with no URL or status filter, so pending or empty-URL photos appear here
     * but not in mediaListLiveData.
     */
    private fun applyPhotos(photosList: List<Photo>){
        val mediaList = arrayListOf<MediaItem>()
        photosList.forEach {
            val mediaItem = MediaItem().apply {
                id = it.id
                setUrl(it.url)
                status = it.resourceStatusValue
                type = 1
            }
            mediaList.add(mediaItem)
        }
        photos.value = mediaList
    }

    /**
     * Returns true at the first empty text field or unselected enum choice. aim only counts when
     * CommonUserLogic.audit is false, matching buildInfoItems, which drops that row in audit mode.
     */
    private fun hasMissingProfileInfo(me: MeResponse): Boolean {
        if (me.profile.job.isNullOrEmpty()) {
            return true
        }
        if (me.profile.monthIncome.isNullOrEmpty()) {
            return true
        }
        if (me.profile.education.isNullOrEmpty()) {
            return true
        }
        if (me.profile.height.isNullOrEmpty()) {
            return true
        }
        if (me.profile.weight.isNullOrEmpty()) {
            return true
        }
        if (me.profile.aim.isNullOrEmpty() && !CommonUserLogic.audit) {
            return true
        }
        if (me.profile.dateAble == DateAbleEnum.DATE_ABLE_NOT_SELECT) {
            return true
        }
        if (me.profile.marryStatus == MarryStatusEnum.NOT_SELECT) {
            return true
        }
        if (me.profile.location.isNullOrEmpty()) {
            return true
        }
        if (me.profile.liveTogether == LiveTogherEnum.LIVETOGETHER_NOT_SELECT) {
            return true
        }
        return false
    }

    /**
     * Produces rows in a fixed order: job, income, education, height, weight, aim, dateAble,
     * marryStatus, location, liveTogether. That gives 10 rows, or 9 when audit removes aim. Text
     * fields are copied as they are, even when empty.
     */
    private fun buildInfoItems(me: MeResponse): ArrayList<InfoItem> {
        val infoItems = arrayListOf<InfoItem>()
        val workItem = InfoItem().apply {
            setType(InfoType.WORK_TYPE)
            content = me.profile.job
        }
        infoItems.add(workItem)
        val monthIncomeItem = InfoItem().apply {
            setType(InfoType.MONTH_INCOME_TYPE)
            content = me.profile.monthIncome
        }
        infoItems.add(monthIncomeItem)
        val edu = InfoItem().apply {
            setType(InfoType.EDUCATION_TYPE)
            content = me.profile.education
        }
        infoItems.add(edu)
        val heightItem = InfoItem().apply {
            setType(InfoType.HEIGHT_TYPE)
            content = me.profile.height
        }
        infoItems.add(heightItem)
        val weightItem = InfoItem().apply {
            setType(InfoType.WEIGHT_TYPE)
            content = me.profile.weight
        }
        infoItems.add(weightItem)
        if (!CommonUserLogic.audit) {
            val lookingForItem = InfoItem().apply {
                setType(InfoType.LOOKING_FOR_TYPE)
                content = me.profile.aim
            }
            infoItems.add(lookingForItem)
        }
        val dateAbleItem = InfoItem().apply {
            setType(InfoType.DATE_TYPE)
            // Enum choices become display labels; NOT_SELECT and any unlisted value fall to an
            // empty string, the same as an unfilled text field.
            content = when (me.profile.dateAble) {
                DateAbleEnum.DATE_ABLE_NO -> "否"
                DateAbleEnum.DATE_ABLE_YES -> "是"
                else -> ""
            }
        }
        infoItems.add(dateAbleItem)
        val marryStatusItem = InfoItem().apply {
            setType(InfoType.MARRIAGE_STATUS_TYPE)
            content = when (me.profile.marryStatus) {
                MarryStatusEnum.ALONE -> "丧偶"
                MarryStatusEnum.YES -> "已婚"
                MarryStatusEnum.NO -> "未婚"
                MarryStatusEnum.BREAK -> "离婚"
                MarryStatusEnum.BREAK_WITH -> "离异带子女"
                MarryStatusEnum.MARRY_STATUS_ENUM_SECRET -> "保密"
                else -> ""
            }
        }
        infoItems.add(marryStatusItem)
        val locationItem = InfoItem().apply {
            setType(InfoType.LOCATION_TYPE)
            content = me.profile.location
        }
        infoItems.add(locationItem)
        val beforeMarriageItem = InfoItem().apply {
            setType(InfoType.BEFORE_MARRIAGE_TYPE)
            // Uses the same yes/no mapping as dateAble, with unselected values shown empty.
            content = when (me.profile.liveTogether) {
                LiveTogherEnum.LIVETOGETHER_NO -> "否"
                LiveTogherEnum.LIVETOGETHER_YES -> "是"
                else -> ""
            }
        }
        infoItems.add(beforeMarriageItem)
        return infoItems
    }


}
