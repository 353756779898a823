package core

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

    companion object {
        val instance = CallNavigator()
    }
}
