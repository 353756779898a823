package app.chat.conversation

import com.altaza.views.common.ViewError

/** What the other user's page does; the page's views call the on...Click members. */
interface ValbeNexActions : ViewError.Listener {
    fun refreshPage()
    fun toggleFollow()
    fun onHeaderClick()
    fun showBlockMenu(isBlack: Boolean)
    fun onVideoClick()
    fun onGreetClick()

    fun onFollowClick() = toggleFollow()
    fun onChatClick() = onHeaderClick()
    fun onBlackClick(isBlack: Boolean) = showBlockMenu(isBlack)
    fun onMessageClick() = onGreetClick()
    fun onActionClick() = onVideoClick()

    /** The error view's retry reloads the page. */
    override fun refreshData() = refreshPage()
}
