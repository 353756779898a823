/*
 * Wires a list screen together. The view model is made once in onCreate, while the wrapper,
 * adapter and layout manager are made again with each view. Each load shows the adapter's loading
 * state, observes the view model's LiveData once, and hands the result to the adapter and the
 * wrapper.
 */
package common.core.list.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.base.BaseFragment
import app.chat.widget.recycler.BaseLoadingAdapter
import com.altaza.kotlin.Status
import com.altaza.main.feed.RecyclerListViewWrapper
import xunyou.jianjia.com.R

/**
 * A screen of one list: its layout holds a SwipeToLoadLayout `swipe_to_load_layout` around the
 * RecyclerView `swipe_target`. The list loads when the view is made and on each refresh; the
 * latest load wins.
 */
abstract class BaseListFragment<T, A : BaseLoadingAdapter<T>, L : RecyclerView.LayoutManager, VM : BaseListViewModel<T>> :
    BaseFragment() {
    private lateinit var viewModel: VM
    private lateinit var wrapper: RecyclerListViewWrapper
    private lateinit var adapter: A
    private lateinit var layoutManager: L
    /**
     * Counts the loads started; a result is applied only if no newer load began after it.
     */
    private var loads = 0

    abstract fun layoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun createAdapter(): A

    abstract fun createLayoutManager(): L

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /** A load ended, with items or not. */
    open fun onDataLoaded() {}

    /**
     * With refresh true the layout shows its refresh state; otherwise the load runs directly.
     */
    open fun scrollToTopAndRefresh(refresh: Boolean) = listWrapper().refreshList(refresh, true)

    /** The tab of the screen was chosen again. */
    open fun onFlagChanged(flag: Boolean) = scrollToTopAndRefresh(flag)

    fun listViewModel() = viewModel

    fun listWrapper() = wrapper

    fun listAdapter() = adapter

    fun listLayoutManager() = layoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wrapper's refresh listener and footer taps both call load, so pulls and retries
        // share the stale-result check.
        wrapper = RecyclerListViewWrapper(view.findViewById(R.id.swipe_to_load_layout), view.findViewById(R.id.swipe_target), ::load)
        adapter = createAdapter()
        layoutManager = createLayoutManager()
        with(wrapper.recyclerView) {
            layoutManager = this@BaseListFragment.layoutManager
            adapter = this@BaseListFragment.adapter
            createItemDecoration()?.let(::addItemDecoration)
        }
        // Must run after the adapter is set, because load calls adapter.showLoading.
        load()
    }

    private fun load() {
        val load = ++loads
        adapter.showLoading()
        val result = viewModel.load()
        result.observe(viewLifecycleOwner) {
            // Removed on the first value, so each result is handled once.
            result.removeObservers(viewLifecycleOwner)
            // Example: loads 1 and 2 start in quick succession. When result 1 arrives, loads is
            // already 2, so result 1 is dropped and the refresh state stays until result 2
            // arrives.
            if (load != loads) return@observe
            wrapper.onLoaded()
            // data is non-null on success, because BaseListViewModel.load emits the loaded list.
            if (it.status == Status.SUCCESS) adapter.setItems(it.data!!) else adapter.showError()
            onDataLoaded()
        }
    }
}
