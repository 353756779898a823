/*
 * Extends the chat with the other user's chat terms, which load when the user is set, and records
 * a chat account the first time a message is sent.
 */
package app.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.base.EventRepository
import app.data.repository.DataRepository
import com.abc.room.ImChatAccount
import com.altaza.bean.AuchorBean
import com.common.bean.ChatInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The chat of a paying user: the chat's terms, and the chat account opened at the price of the first message. */
class UserChatViewModel(dataRepository: DataRepository, eventRepository: EventRepository) : ChatViewModel(eventRepository) {
    val chatInfo = MutableLiveData<ChatInfo?>()
    /**
     * Set only through setPrice; if it never is, the account is stored with 0.
     */
    private var price = 0L

    fun setPrice(price: Long) {
        this.price = price
    }

    override fun setUser(user: AuchorBean) {
        super.setUser(user)
        getScope().launch { runCatching { events.getChatInfo(user.uid.toLong()) }.onSuccess { chatInfo.value = it } }
    }

    override fun send(content: String) = super.send(content).also {
        val contact = userInfo.value!!.uid
        getScope().launch(Dispatchers.IO) {
            val accounts = events.chatAccounts()
            // Inserts only when this contact has no account under 0, so later sends keep the first
            // amount; a price of 5 stores 50.
            if (accounts.query(contact, 0) == null) accounts.insert(ImChatAccount(contact, 0, price * 10, System.currentTimeMillis()))
        }
    }
}
