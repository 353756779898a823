package app.valbenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.chat.base.BaseViewModel
import app.log.remote.RemoteLogger
import app.net.GrpcChannelManager
import app.proto.match.model.MatchIdReq
import app.proto.match.model.MatchStartInfo
import app.proto.match.model.MatchStartReq
import app.proto.match.model.MatchUserInfo
import app.proto.match.model.MatchingCoroutineStub
import center.link.prepare.LinkPrepareMessage
import com.altaza.imchat.CloseMatchingFromType
import com.six.frontend.match.MatchOuterClass.GetOne
import core.chat.data.ObserverUtils
import core.chat.data.Resource
import feature.match.core.model.matching.MatchingInfo
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/** Speed matching: its state, one for the app (getInstance), and its requests to the server. */
class MatchingViewModel private constructor() : BaseViewModel() {
    val matchingInfo = MutableLiveData(MatchingInfo())
    val smallWindowStatus = MutableLiveData(false)

    /** Set by the first look for a user of an opened matching; an opening clears it. */
    val autoMatchingTriggered = AtomicBoolean(false)
    var isRecovering = false

    /** Failed requests since the matching state last changed. */
    var retryCount = 0
        private set

    /** The dial of the user found, until it is answered. */
    var linkPrepareMessage: LinkPrepareMessage? = null
        private set

    /** A user for the open matching, once observed. */
    val singleMatchingUser: LiveData<Resource<MatchUserInfo>>
        get() = call { getOne(GetOne.newBuilder().setStartId(matchingInfo.value!!.startId).build()) }

    private fun <T> call(block: suspend MatchingCoroutineStub.() -> T): LiveData<Resource<T>> = liveData {
        emit(
            try {
                Resource.success(MatchingCoroutineStub(GrpcChannelManager.channel).block())
            } catch (e: Exception) {
                retryCount++
                Resource.error(e.message, e)
            }
        )
    }

    private fun idReq(isVideo: Boolean, startId: Long) = MatchIdReq.newBuilder().setIsVideo(isVideo).setStartId(startId).build()

    fun openMatching(isVideo: Boolean): LiveData<Resource<MatchStartInfo>> =
        call { startMatching(MatchStartReq.newBuilder().setIsVideo(isVideo).build()) }

    /** Opens matching again after a dial ended. */
    fun recoverMatchingRequest(isVideo: Boolean) = openMatching(isVideo)

    /** Tells the server the matching goes on with the user found. */
    fun requestStartMatching(isVideo: Boolean, startId: Long) = call { beginMatch(idReq(isVideo, startId)) }

    /** Closes the open matching, here and on the server. */
    fun closeMatching(isVideo: Boolean, startId: Long) {
        log("closeMatching", "isVideo = $isVideo startId = $startId")
        getScope().launch { runCatching { MatchingCoroutineStub(GrpcChannelManager.channel).closeMatching(idReq(isVideo, startId)) } }
        resetMatching()
    }

    /** Posted, so that a small window set next is there when the opening is seen. */
    fun onMatchingOpened(
        leftTimes: Int, autoMatchingSwitch: Boolean, isVideo: Boolean = matchingInfo.value!!.isVideo,
        isOpenMatching: Boolean, startId: Long,
    ) {
        autoMatchingTriggered.set(false)
        matchingInfo.postValue(MatchingInfo(isOpenMatching, isVideo, startId, autoMatchingSwitch, leftTimes))
    }

    /** Keeps the mode and start id; a closed matching has no small window. */
    fun resetMatching(isOpenMatching: Boolean = false, autoMatchingSwitch: Boolean = false) {
        matchingInfo.value = matchingInfo.value!!.copy(isOpenMatching = isOpenMatching, autoMatchingSwitch = autoMatchingSwitch)
        if (!isOpenMatching) smallWindowStatus.value = false
    }

    fun updateMatchingState() {
        retryCount = 0
    }

    fun setLinkPrepareMessage(message: LinkPrepareMessage?) {
        linkPrepareMessage = message
    }

    fun setSmallWindow(smallWindow: Boolean) {
        smallWindowStatus.value = smallWindow
    }

    /** Drops the observers of the state, as its page goes. */
    fun release() {
        ObserverUtils.remove(matchingInfo)
        ObserverUtils.remove(smallWindowStatus)
    }

    fun log(tag: String, msg: String) = RemoteLogger.getInstance().log(tag, msg)

    companion object {
        private val shared by lazy { MatchingViewModel() }

        /** How long a matching waits, and how often it reports, in milliseconds. */
        var matchingTimeoutMillis = 0L
            private set
        var dotFrequentMillis = 0L
            private set

        fun getInstance() = shared

        fun setMatchingTimeout(millis: Long) {
            matchingTimeoutMillis = millis
        }

        fun setDotFrequent(millis: Long) {
            dotFrequentMillis = millis
        }

        fun closeMatching(type: CloseMatchingFromType) = shared.run {
            log("closeMatching", "type = $type")
            matchingInfo.value!!.let { closeMatching(it.isVideo, it.startId) }
        }
    }
}
