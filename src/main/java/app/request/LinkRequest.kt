package app.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.chat.util.LogUtils
import center.link.prepare.LinkPrepareMessage
import com.abc.LinkSource
import com.altaza.imchat.FromType
import com.altaza.imchat.TYPE
import core.LinkRepository
import core.chat.data.Resource

/** Dials a user that speed matching found; the link the server prepares is answered by its id. */
object LinkRequest {
    fun request(uid: Long, isVideo: Boolean, source: LinkSource): LiveData<Resource<LinkPrepareMessage>>? {
        LogUtils.info("LinkRequest", "dial $uid video $isVideo by $source")
        return LinkRepository.instance.requestLink(uid, if (isVideo) TYPE.LINK_VIDEO else TYPE.LINK_AUDIO, FromType.HOME_PAGE)
            ?.map { Resource(it.status, it.data?.let { call -> LinkPrepareMessage.newBuilder().setLinkPrepareId(call.linkId).build() }, it.message, it.code, it.e) }
    }
}
