package app.chat.widget.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.altaza.main.feed.AdapterLoadingView
import xunyou.jianjia.com.R

/**
 * A list's adapter: the rows of [data], then a footer that shows loading, a failure to tap, or the
 * end text; an empty list shows no footer either. setItems keeps the list it is given, so a row
 * removed here is removed from its owner.
 */
abstract class BaseLoadingAdapter<T>(
    private val loadingClickListener: AdapterLoadingView.OnLoadingClickListener,
    val context: Context
) : RecyclerView.Adapter<BaseHolder>() {
    var data: MutableList<T> = mutableListOf()
        private set
    private var loading = false
    private var failed = false
    private var endText = context.getString(R.string.listview_nomore)

    abstract fun itemViewType(position: Int): Int

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): BaseHolder

    abstract fun bindItemHolder(holder: BaseHolder, position: Int)

    /** The rows before the footer. */
    protected open fun rowCount() = data.size

    fun dataCount() = data.size

    fun setItems(items: MutableList<T>) {
        data = items
        loading = false
        failed = false
        notifyDataSetChanged()
    }

    fun clear() = setItems(mutableListOf())

    fun showLoading() = setFooter(loading = true, failed = false)

    fun showError() = setFooter(loading = false, failed = true)

    /** The footer's text once the list is loaded. */
    fun showFooter(text: String) {
        endText = text
        notifyFooter()
    }

    private fun setFooter(loading: Boolean, failed: Boolean) {
        this.loading = loading
        this.failed = failed
        notifyFooter()
    }

    private fun notifyFooter() {
        if (itemCount > 0) notifyItemChanged(rowCount())
    }

    override fun getItemCount() = if (rowCount() == 0) 0 else rowCount() + 1

    override fun getItemViewType(position: Int) = if (position == rowCount()) FOOTER else itemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
        if (viewType == FOOTER) AdapterLoadingView.create(parent, loadingClickListener) else createItemHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (holder !is AdapterLoadingView) return bindItemHolder(holder, position)
        val text = when {
            loading -> context.getString(R.string.list_loading)
            failed -> context.getString(R.string.list_load_failed)
            else -> endText
        }
        holder.bind(text, failed)
    }

    companion object {
        private const val FOOTER = -1
    }
}
