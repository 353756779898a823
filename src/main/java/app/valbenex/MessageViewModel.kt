package app.valbenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.chat.base.BaseViewModel
import app.chat.main.data.model.ChatMessage
import app.chat.main.data.model.Conversation
import app.chat.user.UserSession
import app.chat.util.LogUtils
import app.net.GrpcChannelManager
import app.passport.rpc.GetUserOnlineStatusReq
import app.passport.rpc.UserCoroutineStub
import app.passport.rpc.UserOnlineStatus
import app.stats.EventUtils
import com.abc.immessage.ImMessageInfo
import com.abc.imchatui.Constant.MsgRankType
import com.abc.room.ImMessageRoomDatabase
import core.chat.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The message list: the chats of the signed-in user's IM store, latest first, with who their users
 * are from the server; the online order puts the users the server reports online first.
 */
class MessageViewModel : BaseViewModel() {
    val rankItems = MsgRankType.items
    val rank = MutableLiveData(rankItems.first())
    val rankType get() = rank.value!!.type
    val timeRankData = MutableLiveData<Resource<List<ChatMessage>>>()
    val onlineRankData = MutableLiveData<Resource<List<ChatMessage>>>()
    private val dao = ImMessageRoomDatabase.getInstance(UserSession.getUserId()).imMessageDao()
    private var users: Map<Long, UserOnlineStatus>? = null

    /** The chats again whenever the store changes, once a load has learnt who their users are. */
    val listData: LiveData<List<ChatMessage>> = dao.lastMessages().map { last ->
        users?.let { rank(conversations(last, it), rankType == MsgRankType.ONLINE_RANK_TYPE) } ?: emptyList()
    }

    fun selectRank(rankType: Int) {
        rank.value = rankItems.first { it.type == rankType }
        refresh()
    }

    /** Loads the selected order; by time the chats show even when the server does not answer. */
    fun refresh() {
        val online = rankType == MsgRankType.ONLINE_RANK_TYPE
        val data = if (online) onlineRankData else timeRankData
        data.value = Resource.loading(null)
        getScope().launch {
            data.value = try {
                val last = withContext(Dispatchers.IO) { dao.lastMessageList() }
                val found = try {
                    UserCoroutineStub(GrpcChannelManager.channel).getUserOnlineStatus(
                        GetUserOnlineStatusReq.newBuilder().addAllUids(last.mapNotNull { it.contact.toLongOrNull() }).build()
                    ).usersList.associateBy { it.uid }
                } catch (e: Exception) {
                    if (online) throw e
                    users ?: emptyMap()
                }
                users = found
                Resource.success(rank(conversations(last, found), online))
            } catch (e: Exception) {
                LogUtils.error("MessageViewModel", "refresh $e")
                Resource.error(e.message, e)
            }
        }
    }

    /** Deletes the chat's messages from the store. */
    fun delete(conversation: Conversation) {
        getScope().launch {
            withContext(Dispatchers.IO) { dao.deleteChat(conversation.uid) }
            refresh()
        }
    }

    /** Reports the chats of rows [first] to [last] as shown. */
    fun reportVisibleItems(first: Int, last: Int, items: List<Conversation>) {
        val shown = items.filterIndexed { i, _ -> i in first..last }
        if (shown.isEmpty()) return
        EventUtils.onEvent("A_News_message_record_IM_list", "位置" to "消息记录-私信列表", "事件类型" to "show",
            "uids" to shown.joinToString(",") { it.uid })
    }

    private fun conversations(last: List<ImMessageInfo>, users: Map<Long, UserOnlineStatus>) = last.map {
        val user = users[it.contact.toLongOrNull()]
        Conversation(it.contact, user?.nickname ?: it.contact, user?.avatar ?: "", user?.age ?: 0, user?.gender ?: 0,
            user?.online == true, it.content, it.time)
    }

    private fun rank(chats: List<Conversation>, online: Boolean) = if (online) chats.sortedByDescending { it.online } else chats
}
