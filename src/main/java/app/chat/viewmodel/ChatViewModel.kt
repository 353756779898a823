package app.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.chat.base.BaseViewModel
import app.core.base.EventRepository
import com.abc.immessage.ImMessageInfo
import com.abc.immessage.MessageSender
import com.abc.immessage.createImMessage
import com.altaza.bean.AuchorBean
import com.altaza.user.UserStatus
import core.chat.data.Resource
import kotlinx.coroutines.launch

/** A chat with one user: the user, the chat's messages, sending. */
abstract class ChatViewModel(protected val events: EventRepository) : BaseViewModel() {
    val userInfo = MutableLiveData<AuchorBean>()

    val messages: LiveData<List<ImMessageInfo>> = userInfo.switchMap { events.messages(it.uid) }

    /** Opens the chat with [user] and asks the server whether the signed-in user has blocked them. */
    open fun setUser(user: AuchorBean) {
        userInfo.value = user
        UserStatus.blocked.value = false
        getScope().launch {
            runCatching { events.isBlocked(user.uid.toLong()) }.onSuccess { UserStatus.blocked.value = it }
        }
    }

    /** Sends [content] as a text message to the chat's user. */
    open fun send(content: String): LiveData<Resource<ImMessageInfo>> =
        MessageSender.instance.send(userInfo.value!!.createImMessage(content, 1))
}
