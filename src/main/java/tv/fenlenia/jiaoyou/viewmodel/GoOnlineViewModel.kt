/*
 * Fetches the go-online notices over gRPC with a default request and publishes them on one
 * LiveData, which the view reads through noticeList.
 */
package tv.fenlenia.jiaoyou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.base.BaseViewModel
import app.chat.util.LogUtils
import app.message.rpc.GoOnlineNoticeListReq
import app.message.rpc.NoticeCoroutineStub
import app.net.GrpcChannelManager
import kotlinx.coroutines.launch
import tv.fenlenia.jiaoyou.data.model.GoOnlineNotice

class GoOnlineViewModel : BaseViewModel() {
    private val notices = MutableLiveData<List<GoOnlineNotice>?>()

    fun noticeList(): LiveData<List<GoOnlineNotice>?> = notices

    /** A failed load shows as no notices. */
    fun loadNotices() {
        getScope().launch {
            notices.value = try {
                // Each server notice is copied field by field into a GoOnlineNotice. Every call
                // launches its own load, so when two overlap, the one that finishes last sets the
                // value.
                NoticeCoroutineStub(GrpcChannelManager.channel).goOnlineNoticeList(GoOnlineNoticeListReq.getDefaultInstance())
                    .noticesList.map { GoOnlineNotice(it.uid, it.nickname, it.avatar, it.age, it.time) }
            } catch (e: Exception) {
                LogUtils.error("GoOnlineViewModel", "loadNotices $e")
                null
            }
        }
    }
}
