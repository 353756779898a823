/*
 * Shows a list of conversations in a RecyclerView fed by three MessageViewModel LiveData streams,
 * with a pull-to-refresh layout and a shadow bar that scrolls the list back to the top. The
 * time-rank and online-rank handlers act only while viewModel.rankType matches their rank type.
 * Tapping a row passes a bounded deque of the rows after it to ChatQueueManager, then opens
 * ImChatActivity. Delayed work (visible-range reporting, stopping the refresh spinner, selecting
 * the title) runs as Runnable fields posted through UiThreadUtils and cancelled with
 * removeCallbacks from lifecycle callbacks.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abc.imchatui.Constant
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.altaza.bean.AuchorBean
import com.altaza.contacts.views.ShadowLayout
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity

import app.chat.base.BaseFragment
import core.chat.data.Resource
import app.chat.common.ActionChecks.canPerform as checkLogin
import lib.common.im.chat.queue.ChatQueueManager
import app.chat.util.ThreadUtils as UiThreadUtils
import core.im.DialogHelper

import app.chat.main.R
import app.chat.main.data.model.ChatMessage
import app.chat.main.data.model.Conversation
import app.chat.main.data.toAuchorBean
import app.chat.main.data.toAuchorBeanQueue
import app.databinding.StreamFragmentNoReplyBinding
import app.home.card.MessageAdapter
import app.valbenex.MessageViewModel
import app.chat.ui.DataViewModelFactory as ViewModelHelper
import app.stats.EventUtils as StatsTracker

import java.util.ArrayDeque

class ConversationFragment : BaseFragment(), ConversationCallbacks, RankSelectCallbacks {

    /**
     * Each task is kept as one Runnable instance so removeCallbacks can cancel the exact object
     * posted earlier before it is posted again.
     */
    private val reportVisibleTask = Runnable { runReportVisibleTask() }
    private val stopRefreshTask = Runnable { stopRefreshing() }
    private val selectTabTask = Runnable { selectTab() }

    private fun runReportVisibleTask() {
        // A delayed post can fire after the fragment has left its host, so the task returns early
        // instead of touching the view.
        if (host == null) return // detach了

        reportVisibleRange(binding.swipeTarget)
    }

    private fun stopRefreshing() {
        if (host == null) return // detach了

        val swipe = view?.findViewById<SwipeToLoadLayout>(R.id.swipe_to_load_layout)
        swipe?.isRefreshing = false
    }

    private lateinit var sortSelectView: View
    private val messageAdapter = MessageAdapter()

    private val binding by FragmentViewBinding(StreamFragmentNoReplyBinding::class.java, -1, false, this)

    private val viewModel by viewModels<MessageViewModel> { ViewModelHelper }

    /**
     * Queues at most maxSize rows after the clicked one. With 10 rows, position 2 and maxSize 5,
     * insertPosition is 3; 10 - 3 = 7 > 5, so queueEnd = 5 + 2 + 1 = 8 and subList(3, 8) yields 5
     * rows. Clicking the last row gives null, and an empty deque is passed instead.
     */
    private fun onConversationClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val message = messageAdapter.getItem(position) as Conversation
        val size = messageAdapter.data.size
        val insertPosition = position + 1
        val queueManager = ChatQueueManager
        val queueEnd = if (size - insertPosition > queueManager.maxSize()) {
            queueManager.maxSize() + position + 1
        } else {
            messageAdapter.data.size
        }
        val queuedAnchors: ArrayDeque<AuchorBean>? = messageAdapter.data.let {
            if (position < it.size - 1) it else null
        }?.subList(insertPosition, queueEnd)?.toAuchorBeanQueue()

        queueManager.setQueue(queuedAnchors ?: ArrayDeque())
        ImChatActivity.start(requireActivity(), message.toAuchorBean(), "conversation")
        StatsTracker.onEvent("A_News_message_record_IM_list", "位置" to "消息记录-私信列表", "事件类型" to "click")
    }

    /**
     * Only the online rank reloads here, and only when checkLogin passes; otherwise the spinner is
     * stopped at once. Other rank types just have the spinner stopped after one second.
     */
    private fun onRefresh() {
        if (viewModel.rankType == Constant.MsgRankType.ONLINE_RANK_TYPE) {
            if (checkLogin()) {
                viewModel.refresh()
            } else {
                stopRefreshTask.run()
            }
        } else {
            scheduleStopRefresh()
        }
    }

    /**
     * Jumps straight to the first row and hides the shadow bar at once, without waiting for the
     * next visibility check.
     */
    private fun onShadowClick(it: View) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.swipe_target)
        recyclerView?.layoutManager?.scrollToPosition(0)
        view?.findViewById<ShadowLayout>(R.id.shadow_layout)?.visibility = View.GONE
    }

    /**
     * A null or empty list is ignored, so the adapter keeps the rows it already shows.
     */
    private fun onListChanged(it: List<ChatMessage>?) {
        if (it.isNullOrEmpty().not())
            messageAdapter.setList(it)
    }

    /**
     * Ignoring updates for the rank type that is not selected stops the two rank streams from
     * overwriting each other's rows.
     */
    private fun onTimeRankStatus(it: Resource<*>) {
        if (viewModel.rankType != Constant.MsgRankType.TIME_RANK_TYPE) {
            return
        }
        when (it.status) {
            Status.SUCCESS -> {
                //刷新数据
                messageAdapter.setList(it.data as Collection<ChatMessage>?)
                binding.setIsEmpty((it.data as Collection<*>?).isNullOrEmpty())
                dismissLoading()//关闭加载...
                val recyclerView = view!!.findViewById<RecyclerView>(R.id.swipe_target)!!
                postShadowUpdate(recyclerView)
                // Cancelling before posting means several successes within 500 ms produce one
                // visible-range report.
                UiThreadUtils.removeCallbacks(reportVisibleTask)
                UiThreadUtils.postDelayed(reportVisibleTask, 500L)
            }
            Status.LOADING -> showLoading()
            else -> dismissLoading()
        }
    }

    /**
     * Unlike the time-rank handler, this one also stops the refresh spinner, both on success and
     * on failure.
     */
    private fun onOnlineRankStatus(it: Resource<*>) {
        if (viewModel.rankType != Constant.MsgRankType.ONLINE_RANK_TYPE)
            return
        when (it.status) {
            Status.SUCCESS -> {
                //刷新数据
                messageAdapter.setList(it.data as Collection<ChatMessage>?)
                binding.setIsEmpty((it.data as Collection<*>?).isNullOrEmpty())
                dismissLoading()//关闭加载...
                postShadowUpdate(view!!.findViewById(R.id.swipe_target))
                stopRefreshTask.run()
            }
            Status.LOADING -> showLoading()
            else -> {
                stopRefreshTask.run()
                dismissLoading()
            }
        }
    }

    /**
     * A delete needs two steps, the item menu and then a confirm dialog. Returning true consumes
     * the long press.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val chatMessage = messageAdapter.getItem(position)
        DialogHelper.showItemMenu(requireContext()) {
            DialogHelper.showDeleteConfirm(requireContext()) {
                viewModel.delete(chatMessage as Conversation)
            }
        }
        return true
    }

    /**
     * Pending title-selection and spinner-stop tasks are dropped so they do not run after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        UiThreadUtils.removeCallbacks(selectTabTask)
        UiThreadUtils.removeCallbacks(stopRefreshTask)
    }

    /**
     * Cancelling selectTabTask keeps a task posted on resume from selecting the title after the
     * pause has cleared it.
     */
    override fun onPause() {
        super.onPause()
        UiThreadUtils.removeCallbacks(selectTabTask)
        view!!.findViewById<TextView>(R.id.tv_title).isSelected = false
    }

    override fun onResume() {
        super.onResume()
        // Data is requested again on every resume, whichever rank type is selected.
        viewModel.refresh()
        // The title is selected 1200 ms after resume, unless paused before, and deselected in onPause.
        UiThreadUtils.postDelayed(selectTabTask, 1200L)
    }

    private fun selectTab() {
        if (host == null) return // detach了

        view!!.findViewById<TextView>(R.id.tv_title).isSelected = true
    }

    /**
     * The RecyclerView gets its adapter before the observers are registered, so the first emitted
     * data has somewhere to go.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        sortSelectView = requireActivity().findViewById(xunyou.jianjia.com.R.id.iv_sort_select)
        view?.findViewById<SwipeToLoadLayout>(R.id.swipe_to_load_layout)?.setOnRefreshListener(this::onRefresh)
        view!!.findViewById<ShadowLayout>(R.id.shadow_layout).setOnClickListener(this::onShadowClick)

        // Observing with viewLifecycleOwner ties these observers to the view, not to the fragment
        // instance.
        viewModel.listData.observe(viewLifecycleOwner, Observer { onListChanged(it) })
        viewModel.timeRankData.observe(viewLifecycleOwner, ::onTimeRankStatus)
        viewModel.onlineRankData.observe(viewLifecycleOwner, ::onOnlineRankStatus)

        messageAdapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(adapter, view, position)
        }
        messageAdapter.setOnItemClickListener { adapter, view, position ->
            onConversationClick(adapter, view, position)
        }
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.swipe_target).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.swipe_target).adapter = messageAdapter
        //去除动画
        view!!.findViewById<RecyclerView>(R.id.swipe_target).itemAnimator = null
        // 列表滚动屏蔽/恢复可视区上报
        view!!.findViewById<RecyclerView>(R.id.swipe_target).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds whether the latest scroll event moved vertically; a report runs when scrolling
            // settles only if it did.
            var scrolledY = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                postShadowUpdate(recyclerView)
                if (scrolledY && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A scroll-driven report replaces any delayed report still waiting from a data
                    // load.
                    UiThreadUtils.removeCallbacks(reportVisibleTask)
                    reportVisibleRange(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledY = dy != 0
            }
        })
    }

    /**
     * The header count is subtracted from the last index only. With positions 0 to 7 visible and
     * one header, the view model gets (0, 6).
     */
    private fun reportVisibleRange(recyclerView: RecyclerView?) {
        if (recyclerView == null) return

        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layout ->
            val firstVisibleItemPosition = layout.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layout.findLastVisibleItemPosition()
            val firstIndex = firstVisibleItemPosition
            val lastIndex = lastVisibleItemPosition - messageAdapter.headerLayoutCount
            viewModel.reportVisibleItems(firstIndex, lastIndex, messageAdapter.data as List<Conversation>)
        }
    }

    /**
     * Posting defers the check until the RecyclerView has laid out, so positions reflect the newly
     * set data.
     */
    private fun postShadowUpdate(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager) return

        recyclerView.post { updateShadowVisibility(layoutManager) }
    }

    /**
     * A first visible position of 3 shows the shadow bar. Position 0, or -1 when no row is
     * visible, hides it.
     */
    private fun updateShadowVisibility(layoutManager: LinearLayoutManager) {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        view?.findViewById<ShadowLayout>(R.id.shadow_layout)
            ?.visibility = if (firstVisibleItemPosition > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns the existing view when there is one, otherwise the binding root. The empty state
     * starts as false until data arrives.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.setIsEmpty(false)
        return view ?: binding.root
    }

    /**
     * The online rank is applied only if checkLogin passes. Other rank types are always applied.
     */
    override fun bindRankSelector(v: View) {
        DialogHelper.showRankSelector(v, viewModel.rankItems) { rankType, item ->
            if (!(item.type == Constant.MsgRankType.ONLINE_RANK_TYPE && checkLogin().not())) {
                viewModel.selectRank(rankType)
            }
        }
    }

    /**
     * Re-posting after a cancel leaves only one pending task, so the spinner stops 1000 ms after
     * the most recent call.
     */
    private fun scheduleStopRefresh() {
        UiThreadUtils.removeCallbacks(stopRefreshTask)
        UiThreadUtils.postDelayed(stopRefreshTask, 1000L)
    }

    override fun onNotify() {}
}
