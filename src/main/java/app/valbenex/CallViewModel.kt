/*
 * View model for a call room. initLink or resetStatus first sets the shared session, the other
 * user and the link info. After that, the link type moves through updateLinkType as a (previous,
 * current) pair. Delayed runnables show a tip after WAIT_TIP and cancel an unanswered call after
 * CALL_TIMEOUT. Both hangUp and the timeout finish through end, which fires the server request and
 * marks the link quit. Subclasses supply only the ring request.
 */
package app.valbenex

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.chat.base.BaseViewModel
import app.chat.config.AppConfig
import app.chat.user.UserSession
import app.chat.util.LogUtils
import app.chat.util.ThreadUtils
import app.chat.util.ToastUtils
import app.data.repository.ValbeNexRepository
import app.proto.common.CommonResponse
import call.api.proto.model.CallUserRequest
import com.abc.LinkSession
import com.abc.LinkType
import com.abc.videorenderlib.info.RemoteUserData
import core.LinkRepository
import core.chat.data.ObserverUtils
import core.chat.data.Resource
import core.chat.dialog.item.ReportItem
import kotlinx.coroutines.launch
import xunyou.jianjia.com.R

/** The call's ids and the other user; [isSpeakerOn] is the audio route. */
data class LinkInfo(
    val linkId: Long, val callId: Long, val userId: Long, val nickname: String, val avatar: String,
    val isVideo: Boolean, val isSpeakerOn: Boolean = isVideo,
)

/**
 * A call room's state: the link type as (previous, current), the call and the other user, and the
 * server calls that ring, cancel, reject and quit the call.
 */
abstract class CallViewModel(private val repository: LinkRepository) : BaseViewModel() {
    val linkType = MutableLiveData<Pair<LinkType, LinkType>>()
    val remoteUserInfo = MutableLiveData<RemoteUserData>()
    val linkInfo = MutableLiveData<LinkInfo>()
    /** True once the call is over and the room closes. */
    val closed = MutableLiveData(false)
    val myUidLink get() = UserSession.getUserIdLong().toInt()
    /**
     * This reads linkInfo with !!, so the call timer must only be started after initLink or
     * resetStatus. When it fires, it shows a tip and cancels the call by its call id.
     */
    private val noAnswer = Runnable {
        showTip(AppConfig.getContext().getString(R.string.link_no_answer))
        end(cancelLink(linkInfo.value!!.callId))
    }
    private val waitTip = Runnable { showTip(AppConfig.getContext().getString(R.string.link_wait_tip)) }

    /** The request that rings the other user. */
    abstract fun buildRequestParams(): CallUserRequest

    fun linkState(): LiveData<Pair<LinkType, LinkType>> = linkType

    fun remoteUserData(): LiveData<RemoteUserData> = remoteUserInfo

    fun oppositeUid() = remoteUserInfo.value!!.oppositeId

    /**
     * With no link type yet, second is null and this returns false.
     */
    fun hasActiveLink() = linkType.value?.second.let { it == LinkType.TYPE_LINK_LINKING || it == LinkType.TYPE_LINK_LINKED }

    /** Starts the room's call; an outgoing one rings the other user. */
    fun initLink(data: RemoteUserData, type: LinkType) {
        resetStatus(data, type)
        // Only outgoing calls ring the other user; every other type keeps just the state that was
        // reset.
        if (type != LinkType.TYPE_LINK_CALL) return
        getScope().launch {
            try {
                // The call id the server returns replaces the one taken from the remote user data.
                linkInfo.value = linkInfo.value!!.copy(callId = repository.callUser(buildRequestParams()))
            } catch (e: Exception) {
                LogUtils.error("CallViewModel", "fail callUser $e")
                showTip(AppConfig.getContext().getString(R.string.link_call_failed))
                // A failed ring moves the link type to quit, the same end state that a hang-up
                // reaches.
                updateLinkType(LinkType.TYPE_LINK_QUIT)
            }
        }
    }

    fun resetStatus(data: RemoteUserData, type: LinkType) {
        LinkSession.current = data
        remoteUserInfo.value = data
        linkInfo.value = LinkInfo(data.linkId, data.callId, data.oppositeId, data.nickname, data.avatar, data.isVideoEnabled)
        updateLinkType(type)
    }

    fun updateLinkType(type: LinkType) {
        // The first update has no previous value, so both halves are the new type. For example, a
        // first CALL gives (CALL, CALL), and a later QUIT gives (CALL, QUIT).
        linkType.value = (linkType.value?.second ?: type) to type
    }

    fun startCallTimer() = ThreadUtils.postDelayed(noAnswer, CALL_TIMEOUT)

    fun stopCallTimer() = ThreadUtils.removeCallbacks(noAnswer)

    fun startWaitTimer() = ThreadUtils.postDelayed(waitTip, WAIT_TIP)

    fun stopWaitTimer() = ThreadUtils.removeCallbacks(waitTip)

    /**
     * This stops only the call timer; release stops both timers.
     */
    fun onQuit() {
        stopCallTimer()
        closed.value = true
    }

    fun cancelLink(callId: Long) = repository.cancelLink(callId)

    fun rejectLink(callId: Long) = repository.rejectLink(callId)

    fun quitLink(linkId: Long) = repository.quitLink(linkId)

    /** Ends the call from this side, with [tip]. */
    fun hangUp(tip: String) {
        showTip(tip)
        end(quitLink(linkInfo.value!!.linkId))
    }

    /**
     * Nothing reads the result. The forever observer keeps the request active and calls
     * ObserverUtils.remove on it when a value arrives. The link type turns quit at once, without
     * waiting for the server.
     */
    private fun end(request: LiveData<*>) {
        request.observeForever { ObserverUtils.remove(request) }
        updateLinkType(LinkType.TYPE_LINK_QUIT)
    }

    fun showTip(text: String) = ToastUtils.show(text)

    fun setSpeakerOutput(on: Boolean) {
        (AppConfig.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = on
    }

    fun updateCallUi(speakerOn: Boolean) {
        linkInfo.value = linkInfo.value!!.copy(isSpeakerOn = speakerOn)
    }

    /** Reports the other user: [content] is the reason picked, [reason] its text. */
    fun reportUser(content: String, reason: String): LiveData<Resource<CommonResponse>> = liveData {
        try {
            // The report item's id is always 0 here. With no remote user, oppositeUid throws, and
            // the catch turns that into an error resource.
            emit(Resource.success(ValbeNexRepository.instance.reportUser(oppositeUid(), ReportItem(0, content), reason)))
        } catch (e: Exception) {
            emit(Resource.error(e.message, e))
        }
    }

    fun release() {
        stopCallTimer()
        stopWaitTimer()
    }

    companion object {
        /**
         * Timer delays in milliseconds: 60 s before an unanswered call is cancelled, and 15 s
         * before the wait tip appears.
         */
        const val CALL_TIMEOUT = 60_000L
        const val WAIT_TIP = 15_000L
    }
}
