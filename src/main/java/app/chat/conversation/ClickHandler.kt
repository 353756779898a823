package app.chat.conversation

import com.altaza.views.common.ViewError

/** What the own profile page's views open; the error view's retry reloads it. */
interface ClickHandler : ViewError.Listener {
    fun openProfileEdit()
    fun openIntroEdit()
}
