/*
 * Adapter for the recommend list, built on a loading adapter base that supplies data and context.
 * Each StreamItem gets a view type from its subclass: banner group, banner item or user pair. Any
 * other item is shown as the authentication prompt. Holders are created per type and bound by
 * holder class, casting the item at that position; the prompt has nothing to bind. Clicks go to
 * the StreamItemListener, except pair taps, which go through AnchorClickHandler.
 */
package tv.fenlenia.jiaoyou.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.opposite.AnchorClickHandler
import app.chat.opposite.StreamItemListener
import app.chat.widget.recycler.BaseHolder
import app.chat.widget.recycler.BaseLoadingAdapter
import app.data.entity.UserBrief
import app.data.entity.anchor.AnchorItem
import app.data.model.StreamItem
import app.home.card.BannerHolder
import app.home.card.CardViewHolder
import app.home.card.RecommendMaleHolder
import com.altaza.main.feed.AdapterLoadingView
import xunyou.jianjia.com.R

/** The recommend list's adapter: the banners, the authentication prompt and users. */
class RecommendAdapter(
    loadingClickListener: AdapterLoadingView.OnLoadingClickListener,
    context: Context,
    private val listener: StreamItemListener
) : BaseLoadingAdapter<StreamItem>(loadingClickListener, context) {
    /** The authentication prompt: it opens the authentication, or closes and leaves the list. */
    inner class ViewHolder(view: View) : BaseHolder(view) {
        init {
            view.findViewById<View>(R.id.stream_recommend_auth_go).setOnClickListener { listener.onAuthClick() }
            view.findViewById<View>(R.id.stream_recommend_auth_close).setOnClickListener {
                // The position is read at tap time, since earlier removals shift it. The item
                // leaves data before notifyItemRemoved so the list and its data agree. The
                // listener then gets that same position.
                val position = bindingAdapterPosition
                data.removeAt(position)
                notifyItemRemoved(position)
                listener.onItemRemoved(position)
            }
        }
    }

    /**
     * The else branch makes any StreamItem that is not a banner group, banner item or pair an
     * authentication prompt.
     */
    override fun itemViewType(position: Int) = when (data[position]) {
        is StreamItem.BannerGroup -> BANNER
        is StreamItem.BannerItem -> BANNERS
        is StreamItem.Pair -> PAIR
        else -> AUTH
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BANNER -> BannerHolder.create(parent)
            BANNERS -> CardViewHolder.SubBannerHolder.create(parent) { view, banner -> listener.onBannerClick(view, banner) }
            PAIR -> inflater.inflate(R.layout.stream_recommend_male_item, parent, false).let { view ->
                // A row tap opens the user's page through the anchor click handler.
                RecommendMaleHolder(view, object : StreamItemListener by listener {
                    override fun onItemClick(pair: StreamItem.Pair) =
                        AnchorClickHandler().onPictureClick(view, AnchorItem(UserBrief(pair.userId, pair.nickname, pair.avatar)))
                })
            }
            else -> ViewHolder(inflater.inflate(R.layout.stream_recommend_auth_item, parent, false))
        }
    }

    /**
     * Each cast matches the holder class that createItemHolder made for the view type of that same
     * item.
     */
    override fun bindItemHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is BannerHolder -> holder.bind(data[position] as StreamItem.BannerGroup)
            is CardViewHolder.SubBannerHolder -> holder.bind(data[position] as StreamItem.BannerItem)
            is RecommendMaleHolder -> holder.bind(context, data[position] as StreamItem.Pair, position)
            else -> {}
        }
    }

    /**
     * These values only need to be distinct; itemViewType and createItemHolder must agree on them.
     */
    private companion object {
        const val BANNER = 0
        const val BANNERS = 1
        const val PAIR = 2
        const val AUTH = 3
    }
}
