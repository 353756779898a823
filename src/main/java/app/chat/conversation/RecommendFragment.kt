/*
 * Shows the recommend stream list on top of BaseListFragment with RecommendAdapter and
 * RecommendViewModel, and handles clicks passed back through adapterListener. From onCreate to
 * onDestroy it is registered with MessageManager for the ids in EventIds. On those events, a
 * verified anchor user's list is reset from the view model's current items. Banner clicks either
 * start voice or video matching through MatchingViewModel, fetch a say-hello page URL, or open a
 * page link. When a reset or a removal leaves the list empty, a refresh is triggered.
 */
package app.chat.conversation

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altaza.FragmentType
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import app.stats.EventUtils
import core.im.DialogHelper
import app.chat.SayHelloPrefs
import app.chat.UserPrefs
import app.chat.ui.isSayHelloAllowed
import app.chat.config.AppConfig
import app.chat.event.EventType
import app.chat.common.ActionChecks
import app.chat.message.MessageManager
import app.chat.message.MessageManager.MessageListener as Listener
import common.core.list.ui.base.BaseListFragment
import base.common.module.check.LocationChecker
import app.chat.util.DisplayUtils
import app.chat.ext.ClickGuard
import app.chat.user.UserSession
import common.core.utils.ChatEvents
import app.chat.util.EventTracker
import app.chat.util.ThreadUtils
import app.chat.util.ToastUtils
import app.log.remote.RemoteLogger as Logger
import tv.fenlenia.jiaoyou.data.entity.SubBannerType
import app.data.model.StreamItem
import app.user.CommonUserLogic
import app.home.card.BannerHolder
import app.home.card.CardViewHolder
import tv.fenlenia.jiaoyou.main.adapter.RecommendAdapter
import app.home.card.RecommendMaleHolder
import app.chat.opposite.FlagListener
import app.chat.opposite.StreamItemListener
import app.chat.config.MatchingSwitch
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import app.valbenex.MatchingViewModel
import tv.fenlenia.jiaoyou.viewmodel.RecommendViewModel
import app.chat.ui.DataViewModelFactory as ViewModelHelper
import xunyou.jianjia.com.R

/**
 * 推荐
 */
class RecommendFragment :
    BaseListFragment<StreamItem, RecommendAdapter, LinearLayoutManager, RecommendViewModel>(),
    FlagListener, Listener<Any, Any> {
    /**
     * Taken from MatchingViewModel.getInstance rather than from a lifecycle-scoped viewModels
     * provider.
     */
    val matchingVM = MatchingViewModel.getInstance()

    companion object {
        fun newInstance(): RecommendFragment = RecommendFragment()
    }

    /**
     * Only the two list event ids are handled, and every other receive type is ignored.
     */
    override fun onMessageReceived(receiveType: Int, value1: Any?, value2: Any?) {
        if (receiveType == ChatEvents.listRefreshEvent() || receiveType == ChatEvents.listUpdateEvent()) {
            if (isViewDestroyed()) {
                return
            }
            // Only verified anchor sessions reset the list here. Other users keep the items they
            // already have.
            if (UserSession.isVerified() && UserSession.isAnchor()) {
                // Adapter updates go through runOnUi, so they run on the UI thread whichever
                // thread delivered the message.
                ThreadUtils.runOnUi {
                    listAdapter().setItems(listViewModel().currentItems())
                    // If the reset leaves no items, the wrapper is asked to refresh with
                    // refresh(false, false, true).
                    if (listAdapter().itemCount == 0) {
                        listWrapper().refresh(false, false, true)
                    }
                }
            }
        }
    }

    override fun createAdapter(): RecommendAdapter {
        return RecommendAdapter(listWrapper(), requireContext(), adapterListener)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    override fun scrollToTopAndRefresh(refresh: Boolean) {
        // Does nothing while the fragment has no host, and the refresh flag is never read.
        if (host == null) {
            return
        } else {
            // Jumps to the first item with zero offset before autoRefresh starts the refresh.
            listLayoutManager().scrollToPositionWithOffset(0, 0)
            listWrapper().autoRefresh()
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingDecoration()
    }

    override fun onDataLoaded() {
    }

    override fun createViewModel(): RecommendViewModel {
        return ViewModelHelper.recommendViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy covers the fragment's whole life, not
        // just its view. That is why onMessageReceived checks isViewDestroyed.
        for (i in EventIds.ids) {
            MessageManager.instance.register(i, this)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further messages from reaching this fragment
        // once it is torn down.
        for (i in EventIds.ids) {
            MessageManager.instance.unregister(i, this)
        }
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.stream_recommend_fragment_layout
    }

    /**
     * Sets per-holder margins in pixels. The negative bottoms pull the next item up, by 16dp after
     * RecommendMaleHolder rows and by 4dp after banners.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        val margin16 = DisplayUtils.dp2px(16)
        val margin4 = DisplayUtils.dp2px(4)
        val margin12 = DisplayUtils.dp2px(12)
        val marginMinus16 = DisplayUtils.dp2px(-16)
        val marginMinus4 = DisplayUtils.dp2px(-4)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view without a holder, or with a holder type not listed below, gets no offset.
            val vh = parent.findContainingViewHolder(view) ?: return
            // The first matching branch wins, so the order matters if any of these holder classes
            // extend one another.
            when (vh) {
                is RecommendMaleHolder -> outRect.set(margin4, 0, margin4, marginMinus16)
                is CardViewHolder -> outRect.set(margin16, 0, margin16, 0)
                is RecommendAdapter.ViewHolder -> outRect.set(margin16, margin12, margin16, 0)
                is BannerHolder -> outRect.set(margin16, margin12, margin16, marginMinus4)
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listWrapper().recyclerView.addOnScrollListener(ScrollListener())
        listWrapper().swipeToLoadLayout.background = null
    }

    /**
     * Opens voice matching (isVideo false) or video matching, but only after the say-hello check,
     * the matching switch and the location confirmation all pass.
     */
    fun startMatching(isVideo: Boolean) {
        if (!isSayHelloAllowed()) {
            return
        }

        if (!MatchingSwitch.isEnabled()) {
            return
        }
        LocationChecker().checkWithCallback(activity, object : LocationChecker.Callback {
            override fun onConfirm() {
                // Requires matchingInfo to already hold a value, because the !! throws when it is
                // null.
                val matchingInfo = matchingVM.matchingInfo.value!!
                // Asking for the mode that is already open only logs and returns, without showing
                // the loading dialog.
                if (matchingInfo.isOpenMatching && matchingInfo.isVideo == isVideo) {
                    Logger.getInstance()
                        .log("AnchorMatchingViewModel", "is already open isVideo = $isVideo")
                    return
                }
                activity?.let {
                    DialogHelper.showLoading(it)
                }
                // If the other mode is open, it is closed first, and the toast names the mode
                // being closed. For example, asking for video closes the voice waiting window.
                if (matchingInfo.isOpenMatching && matchingInfo.isVideo != isVideo) {
                    matchingVM.closeMatching(matchingInfo.isVideo, matchingInfo.startId)
                    ToastUtils.show(
                        if (isVideo) {
                            "语音速配等待小窗已关闭"
                        } else {
                            "视频速配等待小窗已关闭"
                        }
                    )
                }
                // The observer is bound to viewLifecycleOwner, so it is removed together with the
                // view.
                matchingVM.openMatching(isVideo).observe(viewLifecycleOwner, Observer { result ->

                    DialogHelper.dismissLoading()
                    // The loading dialog is dismissed on any result, but only a successful result
                    // updates the matching state.
                    if (result.status != Status.SUCCESS) {
                        return@Observer
                    }
                    // Timeout and dot frequency arrive in seconds and are stored in milliseconds,
                    // so 30 becomes 30000.
                    MatchingViewModel.setMatchingTimeout(result.data!!.matchingTimeout * 1000L)
                    MatchingViewModel.setDotFrequent(result.data!!.dotFrequent * 1000L)
                    val startId = result.data!!.startId
                    val dayLeftTimes = result.data!!.dayLeftTimes.toInt()
                    matchingVM.onMatchingOpened(
                        dayLeftTimes,
                        true,
                        isVideo,
                        true,
                        startId
                    )
                    // The small-window setting is read from the current user's prefs and passed to
                    // matchingVM before the open is logged.
                    val smallWindow = UserPrefs.get(UserSession.getUserId()).isSmallWindowEnabled()
                    matchingVM.setSmallWindow(smallWindow)
                    matchingVM.log(
                        "openMatching",
                        "startId = ${result.data!!.startId} isVideo =$isVideo smallWindow = $smallWindow residueMatchingCount = ${result.data!!.hourLeftTime} dotFrequent = ${result.data!!.dotFrequent} matchingTimeout = ${result.data!!.matchingTimeout}"
                    )
                })
            }

            override fun onCancel() {

            }
        })
    }

    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }
    }

    /**
     * Receives item callbacks from RecommendAdapter. It is created together with the fragment and
     * handed over in createAdapter.
     */
    val adapterListener = object : StreamItemListener {
        override fun onChatClick(context: Context, pair: StreamItem.Pair) {
            if (!ActionChecks.canPerform()) return
            // The chat opens only when the check returns SUCCESS with true. Any other status or
            // value shows the limit tips instead.
            CommonUserLogic.isNotReachUpper(pair.userId.toString())
                .observe(viewLifecycleOwner, Observer {
                    if (it.status == Status.SUCCESS && it.data == true) {
                        ImChatActivity.start(context, pair.userId.toString(), pair.nickname, pair.avatar)
                    } else {
                        SayHelloPrefs.showLimitTips()
                    }
                })
        }

        override fun onVisibilityChanged(visible: Boolean) {
        }

        override fun onBannerClick(
            v: View,
            banner: StreamItem.Banner?
        ) {
            // Clicks are ignored with no banner, when logged out, or while ClickGuard is busy.
            if (banner == null) return
            if (!ActionChecks.canPerform()) return
            if (ClickGuard.isFastClick()) return
            when (banner.type) {
                SubBannerType.VIDEO_PAIR.getType() -> {
                    EventUtils.onEvent("sub_banner")
                    startMatching(true)
                }

                SubBannerType.VOICE_PAIR.getType() -> {
                    EventUtils.onEvent("sub_banner")
                    startMatching(false)
                }

                SubBannerType.MARGINAL_PAIR.getType() -> {
                    if (!isSayHelloAllowed()) {
                        return
                    }
                    // A banner whose endTime is still in the future is counting down, so the click
                    // is only logged.
                    if (banner.endTime > System.currentTimeMillis()) {
                        Logger.getInstance()
                            .log("say hello", "countDown endTime = ${banner.endTime} systemTime = ${System.currentTimeMillis()}")
                        return
                    }
                    activity?.let {
                        DialogHelper.showLoading(it)
                    }
                    // A successful response with no URL shows a busy toast. Otherwise the URL
                    // opens as a non-full-screen say-hello page.
                    listViewModel().requestPairUrl().observe(viewLifecycleOwner, Observer {
                        DialogHelper.dismissLoading()
                        if (it.status != Status.SUCCESS) return@Observer
                        if (it.data.isNullOrEmpty()) {
                            ToastUtils.show("当前功能太火爆了，请稍后再试...")
                            return@Observer
                        }
                        EventTracker.Builder
                            .type(EventType.SAY_HELLO)
                            .source(AppConfig.eventId.toString())
                            .url(it.data!!)
                            .fullScreen(false)
                            .start()
                    })
                }

                SubBannerType.BEAUTY_AREA.getType() -> {
                    EventTracker.PageBuilder
                        .page(banner.link)
                        .showTitle(false)
                        .userId(UserSession.getUserId())
                        .source(AppConfig.eventId.toString())
                        .fullScreen(false)
                        .start()
                }
            }
        }

        // Resets the adapter from the view model and refreshes if the list is now empty. It also
        // flags RecommendViewModel to refresh.
        override fun onItemRemoved(position: Int) {
            listAdapter().setItems(listViewModel().currentItems())
            if (listAdapter().itemCount == 0) {
                listWrapper().refresh(false, false, true)
            }
            RecommendViewModel.setNeedRefresh(true)
        }

        override fun onAuthClick() {
            // Needs a context to open the authentication screen inside NaviHostActivity.
            context?.let {
                NaviHostActivity.start(it, FragmentType.MY_AUTHENTICATION_TYPE, null)
            }
        }
    }

}
