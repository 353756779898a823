package com.altaza.main.feed

import androidx.recyclerview.widget.RecyclerView
import app.chat.widget.recycler.BaseLoadingAdapter
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout

/** A list in its SwipeToLoadLayout: [load] loads it again, on a pull, a refresh or a footer tap. */
class RecyclerListViewWrapper(
    val swipeToLoadLayout: SwipeToLoadLayout,
    val recyclerView: RecyclerView,
    private val load: () -> Unit
) : AdapterLoadingView.OnLoadingClickListener {
    init {
        swipeToLoadLayout.setOnRefreshListener { load() }
    }

    /** Loads from the top: [showRefreshing] shows the refresh state, [scrollToTop] scrolls up first. */
    fun refreshList(showRefreshing: Boolean, scrollToTop: Boolean) {
        if (scrollToTop) recyclerView.scrollToPosition(0)
        if (showRefreshing) swipeToLoadLayout.isRefreshing = true else load()
    }

    /** As refreshList; [clear] empties the list first. */
    fun refresh(showRefreshing: Boolean, scrollToTop: Boolean, clear: Boolean) {
        if (clear) (recyclerView.adapter as? BaseLoadingAdapter<*>)?.clear()
        refreshList(showRefreshing, scrollToTop)
    }

    fun refresh() = refreshList(true, true)

    fun autoRefresh() = refreshList(true, false)

    /** A load ended. */
    fun onLoaded() {
        swipeToLoadLayout.isRefreshing = false
    }

    override fun onLoadingClick() = refreshList(false, false)
}
