/*
 * Shows browse records in a loading-aware adapter, one row for each entry in the base class's
 * data. Every row is inflated from item_browse_record. Binding loads the avatar, sets the
 * nickname, gender and age, and sends taps on the chat button to the listener along with that
 * row's record.
 */
package app.home.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.opposite.ItemListener
import app.chat.widget.recycler.BaseHolder
import app.chat.widget.recycler.BaseLoadingAdapter
import app.data.model.BrowseRecord
import app.image.loader.ImageLoader
import com.altaza.base.view.GenderAgeView
import com.altaza.main.feed.AdapterLoadingView
import xunyou.jianjia.com.R

/** The profiles the user has visited: avatar, nickname, gender and age, and a chat button. */
class BrowseRecordAdapter(
    loadingClickListener: AdapterLoadingView.OnLoadingClickListener,
    context: Context,
    private val listener: ItemListener
) : BaseLoadingAdapter<BrowseRecord>(loadingClickListener, context) {
    /**
     * There is a single row type, so createItemHolder always builds a Holder, and bindItemHolder
     * relies on that when it casts.
     */
    override fun itemViewType(position: Int) = 0

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_browse_record, parent, false))

    override fun bindItemHolder(holder: BaseHolder, position: Int) = (holder as Holder).bind(data[position])

    private inner class Holder(view: View) : BaseHolder(view) {
        fun bind(record: BrowseRecord) {
            ImageLoader.getInstance().load(itemView.findViewById(R.id.browse_record_avatar), record.avatar, "user_avatar")
            itemView.findViewById<TextView>(R.id.browse_record_nickname).text = record.nickname
            itemView.findViewById<GenderAgeView>(R.id.browse_record_age).apply {
                setGender(record.gender)
                setAge(record.age)
            }
            // Replaced on each bind, so a recycled row reports its current record rather than an
            // earlier one.
            itemView.findViewById<View>(R.id.browse_record_chat).setOnClickListener { listener.onChatClick(it, record) }
        }
    }
}
