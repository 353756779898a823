/* Stand-in for the render library's call info, which is not served (see RenderManager): the parties and ids of a call. */
package com.abc.videorenderlib.info

import java.io.Serializable

/** [linkType] is a LinkType ordinal; [prepareId] is the link's id unless the link was prepared by matching. */
data class RemoteUserData(
    val linkType: Int = 0, val role: Int = 0, val fromUid: Long = 0, val toRole: Int = 0, val oppositeId: Long = 0,
    val nickname: String = "", val gender: Int = 0, val avatar: String = "", val age: Int = 0, val linkId: Long = 0,
    val isVideoEnabled: Boolean = true, val roomId: String = "", val channelId: String = "",
    val prepareId: Long = linkId, val callId: Long = 0,
) : Serializable
