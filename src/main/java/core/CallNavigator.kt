package core

import app.call.link.model.LinkParams
import app.chat.user.UserSession
import app.chat.util.LogUtils
import com.abc.LinkType

/** Opens the call room of a call the server set up; the room is not part of this build, so it only logs. */
class CallNavigator private constructor() {
    fun startCall(
        role: Int, linkType: LinkType, fromUid: Long, toRole: Int, toUid: Long, nickname: String, gender: Int,
        avatar: String, age: Int, linkId: Long, video: Boolean, roomId: String, channelId: String,
    ) {
        LogUtils.info("CallNavigator", "call $linkId ($linkType, video $video) from $fromUid/$role to $toUid/$toRole $nickname $gender $avatar $age in $roomId/$channelId")
    }

    /** Opens the room of a call that speed matching set up, as [startCall] does. */
    fun startLink(params: LinkParams) = with(params) {
        startCall(2, LinkType.values()[linkType], UserSession.getUserIdLong(), 2, uid, nickname, gender, avatar, age, linkId, isVideo, "", "")
    }

    companion object {
        val instance = CallNavigator()
    }
}
