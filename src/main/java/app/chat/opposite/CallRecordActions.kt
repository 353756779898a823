/*
 * Handles call-record row actions behind the ActionChecks.canPerform guard. openDetail opens the
 * other user's page from the top activity, records "record" as the source and logs an event.
 * startCall logs a video or voice event and requests a link from the repository. Once that request
 * succeeds, it hands the link, room and channel ids, with the receiver's profile, to the call
 * navigator. The request's result is observed once, and the observer is then removed.
 */
package app.chat.opposite

import android.content.Context
import core.LinkRepository as CallRepository
import core.CallNavigator as LinkManager
import app.SourceTracker
import app.chat.common.ActionChecks
import core.chat.data.ObserverUtils as LiveDataHelper
import app.chat.conversation.OppositeFragmentArgs
import app.chat.user.UserSession
import app.core.activity.ActivityStack
import app.stats.EventUtils
import com.abc.LinkType
import com.altaza.FragmentType
import com.altaza.imchat.FromType
import com.altaza.imchat.TYPE
import com.altaza.kotlin.Status
import tv.fenlenia.jiaoyou.data.entity.SealedCallRecordItem
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity

object CallRecordActions : CallRecordListener {
    override fun openDetail(context: Context, recordData: SealedCallRecordItem.CallRecordItem) {
        if (!ActionChecks.canPerform()) return

        ActivityStack.getInstance().getTopActivity()?.let {
            NaviHostActivity
                .start(
                    it,
                    FragmentType.OPPOSITE_PAGE_TYPE,
                    OppositeFragmentArgs(recordData.receiverInfo.userId.toInt())
                        .toBundle(),
                )
        }
        // Runs even when no top activity was found and no page was opened.
        SourceTracker.setSource("record")
        EventUtils.onEvent(
            "A_News_call_log_list",
            Pair("位置", "通话记录-通话列表"),
            Pair("事件类型", "click"),
        )
    }

    override fun startCall(context: Context, recordData: SealedCallRecordItem.CallRecordItem) {
        if (!ActionChecks.canPerform()) return

        val receiverInfo = recordData.receiverInfo
        val receiverId = receiverInfo.userId
        // Any mode other than MODE_VIDEO counts as voice, which selects both the voice event name
        // and LINK_AUDIO below.
        val video =
            recordData.mode ==
                SealedCallRecordItem.CallRecordItem.MODE.MODE_VIDEO
        if (video) {
            EventUtils.onEvent(
                "A_News_call_log_video_call",
                Pair("位置", "通话记录-视频呼叫"),
                Pair("事件类型", "click"),
            )
        } else {
            EventUtils.onEvent(
                "A_News_call_log_voice_call",
                Pair("位置", "通话记录-语音呼叫"),
                Pair("事件类型", "click"),
            )
        }
        val requestCall =
            CallRepository.instance.requestLink(
                receiverId,
                if (video) {
                    TYPE.LINK_VIDEO
                } else {
                    TYPE.LINK_AUDIO
                },
                FromType.CALL_RECORD,
            )
        // observeForever has no lifecycle, so the observer stays attached until it is removed
        // inside the callback. A null request observes nothing and starts no call.
        requestCall?.observeForever {
            // A non-success result starts no call but still removes the observer. On success, data
            // must be non-null or the !! reads throw.
            if (it.status == Status.SUCCESS) {
                // The caller id comes from UserSession, the role and profile fields from the
                // record's receiver, and linkId, roomId and channelId from the link response.
                LinkManager.instance.startCall(
                    2,
                    LinkType.TYPE_LINK_CALL,
                    UserSession.getUserIdLong(),
                    receiverInfo.role,
                    receiverInfo.userId,
                    receiverInfo.nickname,
                    receiverInfo.gender,
                    receiverInfo.avatar,
                    receiverInfo.age,
                    it.data!!.linkId,
                    video,
                    it.data!!.roomId,
                    it.data!!.channelId,
                )
            }
            // One-shot observer: detach once the result has arrived
            LiveDataHelper.remove(requestCall)
        }
    }
}
