package core

import app.call.link.model.LinkParams
import app.chat.config.AppConfig
import app.chat.user.UserSession
import com.abc.LinkType
import com.abc.videorenderlib.info.RemoteUserData
import tv.fenlenia.jiaoyou.ui.activity.UserLinkRoomActivity

/** Opens the call room of a call the server set up. */
class CallNavigator private constructor() {
    fun startCall(
        role: Int, linkType: LinkType, fromUid: Long, toRole: Int, toUid: Long, nickname: String, gender: Int,
        avatar: String, age: Int, linkId: Long, video: Boolean, roomId: String, channelId: String,
    ) {
        UserLinkRoomActivity.start(
            AppConfig.getContext(),
            RemoteUserData(linkType.ordinal, role, fromUid, toRole, toUid, nickname, gender, avatar, age, linkId, video, roomId, channelId),
        )
    }

    /** Opens the room of a call that speed matching set up, as [startCall] does. */
    fun startLink(params: LinkParams) = with(params) {
        startCall(2, LinkType.values()[linkType], UserSession.getUserIdLong(), 2, uid, nickname, gender, avatar, age, linkId, isVideo, "", "")
    }

    companion object {
        val instance = CallNavigator()
    }
}
