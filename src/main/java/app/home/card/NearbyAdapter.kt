/*
 * Builds the nearby list from StreamItem rows and picks a holder for each kind of row: user card,
 * banner row, location prompt or empty row. Taps on a user card go to a LocationPermissionHandler,
 * while chat and banner taps go straight to the StreamItemListener. The handler's visibility
 * reports and the prompt's answer pass through that handler.
 */
package app.home.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.chat.opposite.LocationPermissionHandler
import app.chat.opposite.StreamItemListener
import app.chat.widget.recycler.BaseHolder
import app.chat.widget.recycler.BaseLoadingAdapter
import app.data.entity.UserBrief
import app.data.entity.nearby.NearbyData
import app.data.entity.nearby.NearbyListData
import app.data.model.StreamItem
import com.altaza.main.feed.AdapterLoadingView

/**
 * The nearby list's adapter: the location prompt, the banner row and users, and a row saying there
 * is nobody when a load found no users. A user's card opens the user's page through a [Listener]
 * (LocationPermissionHandler); chats, banners and the prompt's answer go to [listener].
 */
class NearbyAdapter(
    loadingClickListener: AdapterLoadingView.OnLoadingClickListener,
    context: Context,
    private val listener: StreamItemListener
) : BaseLoadingAdapter<StreamItem>(loadingClickListener, context) {
    interface Listener {
        fun onChat(view: View, nearbyData: NearbyData)

        fun onCard(view: View, nearbyData: NearbyData)

        fun onItemEvent(entry: NearbyListData.Entry)

        fun onPermissionResult(granted: Boolean)
    }

    /**
     * True by default, so the empty row appears only after setHasData(false).
     */
    private var hasData = true
    private val handler = LocationPermissionHandler { listener.onVisibilityChanged(it) }
    private val userListener = object : CardViewHolder.NearbyAnchorHolder.ItemClickListener {
        // The card is opened through the handler with just the user's id, nickname and avatar
        // wrapped in a NearbyData.
        override fun onItemClick(view: View, itemData: StreamItem.User) =
            handler.onCard(view, NearbyData(UserBrief(itemData.id, itemData.nickname, itemData.avatar)))

        override fun onChatClick(view: View, itemData: StreamItem.User) = listener.onUserClick(view.context, itemData)
    }

    fun setHasData(hasData: Boolean) {
        this.hasData = hasData
        notifyDataSetChanged()
    }

    /**
     * For example, 5 items with hasData false give 6 rows, and the sixth row has no item behind
     * it.
     */
    override fun rowCount() = data.size + if (hasData) 0 else 1

    /**
     * getOrNull sends the extra row past the end, and any item that matches no branch, to EMPTY
     * instead of throwing.
     */
    override fun itemViewType(position: Int) = when (data.getOrNull(position)) {
        is StreamItem.User -> USER
        is StreamItem.BannerItem -> BANNERS
        // Has no is check, so it is matched by equality with the single Permission value.
        StreamItem.Permission -> PERMISSION
        else -> EMPTY
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseHolder = when (viewType) {
        USER -> CardViewHolder.NearbyAnchorHolder.create(parent, userListener)
        BANNERS -> CardViewHolder.SubBannerHolder.create(parent) { view, banner -> listener.onBannerClick(view, banner) }
        PERMISSION -> CardViewHolder.PermissionHolder.create(parent) { handler.onPermissionResult(it) }
        else -> CardViewHolder.EmptyHolder.create(parent)
    }

    override fun bindItemHolder(holder: BaseHolder, position: Int) {
        // The permission and empty holders get no data here; only user cards and banner rows are
        // bound to their item.
        when (holder) {
            is CardViewHolder.NearbyAnchorHolder -> holder.bind(data[position] as StreamItem.User)
            is CardViewHolder.SubBannerHolder -> holder.bind(data[position] as StreamItem.BannerItem)
            else -> {}
        }
    }

    private companion object {
        const val USER = 0
        const val BANNERS = 1
        const val PERMISSION = 2
        const val EMPTY = 3
    }
}
