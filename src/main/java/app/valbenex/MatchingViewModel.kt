package app.valbenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.chat.base.BaseViewModel
import app.log.remote.RemoteLogger
import app.net.GrpcChannelManager
import app.proto.match.model.MatchStartInfo
import app.proto.match.model.MatchStartReq
import app.proto.match.model.MatchingCoroutineStub
import core.chat.data.Resource
import feature.match.core.model.matching.MatchingInfo

/** Speed matching: its state, one for the app (getInstance), and the request that opens it. */
class MatchingViewModel private constructor() : BaseViewModel() {
    val matchingInfo = MutableLiveData(MatchingInfo())
    val smallWindowStatus = MutableLiveData(false)

    fun openMatching(isVideo: Boolean): LiveData<Resource<MatchStartInfo>> = liveData {
        emit(
            try {
                val request = MatchStartReq.newBuilder().setIsVideo(isVideo).build()
                Resource.success(MatchingCoroutineStub(GrpcChannelManager.channel).startMatching(request))
            } catch (e: Exception) {
                Resource.error(e.message, e)
            }
        )
    }

    /** Closes the open matching here; the server ends it when the next one starts. */
    fun closeMatching(isVideo: Boolean, startId: Long) {
        log("closeMatching", "isVideo = $isVideo startId = $startId")
        matchingInfo.value = MatchingInfo()
    }

    fun onMatchingOpened(leftTimes: Int, autoMatchingSwitch: Boolean, isVideo: Boolean, isOpenMatching: Boolean, startId: Long) {
        matchingInfo.value = MatchingInfo(isOpenMatching, isVideo, startId, autoMatchingSwitch, leftTimes)
    }

    fun setSmallWindow(smallWindow: Boolean) {
        smallWindowStatus.value = smallWindow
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
    }
}
