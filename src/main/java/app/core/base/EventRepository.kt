/*
 * Reads the chat's messages and accounts from the signed-in user's database, and fetches chat
 * terms and block status from the server.
 */
package app.core.base

import app.chat.rpc.ChatCoroutineStub
import app.chat.rpc.GetChatInfoReq
import app.chat.user.UserSession
import app.data.repository.ValbeNexRepository
import app.net.GrpcChannelManager
import com.abc.room.ImMessageRoomDatabase
import com.common.bean.ChatInfo
import com.common.bean.ChatText

/** The chat's data: the signed-in user's IM store and the chat's calls to the server. */
object EventRepository {
    /**
     * Looked up again on each call by the current user id, so a change of user switches stores.
     */
    private fun store() = ImMessageRoomDatabase.getInstance(UserSession.getUserId())

    fun messages(contact: String) = store().imMessageDao().messages(contact)

    fun chatAccounts() = store().imChatAccountDao()

    /**
     * Maps the reply's price and hideCost into ChatText, and showContact into ChatInfo.
     */
    suspend fun getChatInfo(uid: Long): ChatInfo =
        ChatCoroutineStub(GrpcChannelManager.channel).getChatInfo(GetChatInfoReq.newBuilder().setUid(uid).build())
            .let { ChatInfo(ChatText(it.price, it.hideCost), it.showContact) }

    suspend fun isBlocked(uid: Long): Boolean = ValbeNexRepository.instance.getBlackInfo(uid).isBlocked
}
