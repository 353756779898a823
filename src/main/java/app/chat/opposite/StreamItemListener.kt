package app.chat.opposite

import android.content.Context
import android.view.View
import app.data.model.StreamItem

/** What the home lists' rows report; a list's listener takes the events of its rows. */
interface StreamItemListener {
    fun onItemClick(pair: StreamItem.Pair) {}

    fun onChatClick(context: Context, pair: StreamItem.Pair) {}

    fun onUserClick(context: Context, data: StreamItem.User) {}

    fun onBannerClick(view: View, banner: StreamItem.Banner?) {}

    /** The location prompt was answered: [visible] if the location is on. */
    fun onVisibilityChanged(visible: Boolean) {}

    fun onItemRemoved(position: Int) {}

    fun onAuthClick() {}

    fun onPageChanged(position: Int) {}

    fun onLoadMore() {}
}
