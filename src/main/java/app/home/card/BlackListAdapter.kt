/*
 * Lists blacklisted users on top of BaseLoadingAdapter. Every data position uses the same view
 * type and a BlackListHolder, and click handling goes to the listener passed in.
 */
package app.home.card

import android.content.Context
import android.view.ViewGroup
import app.chat.widget.recycler.BaseHolder
import app.chat.widget.recycler.BaseLoadingAdapter
import app.model.entity.BlackItem
import com.altaza.main.feed.AdapterLoadingView

class BlackListAdapter(
    loadingClickListener: AdapterLoadingView.OnLoadingClickListener,
    context: Context,
    private val listener: BlackListHolder.BlackListListener
) : BaseLoadingAdapter<BlackItem>(loadingClickListener, context) {

    /**
     * Returns 0 for every position, so all rows share one view type and holders recycle freely
     * between them.
     */
    override fun itemViewType(position: Int): Int {
        return 0
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BlackListHolder.create(parent, listener)
    }

    /**
     * Only BlackListHolder instances are bound; a holder of any other class is left untouched.
     */
    override fun bindItemHolder(holder: BaseHolder, position: Int) {
        if (holder is BlackListHolder) {
            holder.bind(data[position])
        }
    }
}
