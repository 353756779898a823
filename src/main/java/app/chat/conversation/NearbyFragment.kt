/*
 * Shows a vertical list of nearby stream items, such as banners and user cards, from
 * NearbyViewModel, and keeps it in step with whether location is available. The BaseListFragment
 * hooks supply the view model, adapter, layout manager and item decoration. Any change to the view
 * model's locationState scrolls the list to the top and refreshes it. GPS status callbacks from
 * StatusHelper refresh the view model and swap the footer text. The first time the page becomes
 * visible it may ask once for location permission. Banner clicks go to video or voice matching,
 * say-hello or a web page.
 */
package app.chat.conversation

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.card.CardViewHolder
import app.home.card.NearbyAdapter
import app.home.card.RecommendMaleHolder
import app.chat.config.MatchingSwitch
import app.chat.opposite.FlagListener
import app.chat.opposite.StreamItemListener
import app.data.model.StreamItem
import app.user.CommonUserLogic
import app.valbenex.MatchingViewModel
import app.valbenex.NearbyViewModel
import app.chat.ui.DataViewModelFactory as ViewModelHelper
import app.stats.EventUtils
import core.im.DialogHelper
import app.chat.SayHelloPrefs
import app.chat.UserPrefs
import app.chat.common.ActionChecks
import app.chat.config.AppConfig
import app.chat.util.DisplayUtils
import app.chat.event.EventType
import app.chat.ui.isSayHelloAllowed
import base.common.location.LocationClient
import base.common.module.check.LocationChecker
import app.chat.SystemPrefs as SpHelper
import base.common.status.StatusHelper
import base.common.status.StatusListener
import app.chat.util.ThreadUtils as ThreadHelper
import app.chat.ext.ClickGuard
import app.chat.user.UserSession
import base.common.ui.dialog.PermissionHelper
import common.core.list.ui.base.BaseListFragment
import app.chat.util.EventTracker
import base.common.util.GpsUtils
import app.chat.util.LogUtils
import app.chat.util.ResourceUtils as StringUtils
import app.chat.util.ToastUtils
import app.log.remote.RemoteLogger as Logger
import com.altaza.kotlin.Status
import com.altaza.main.feed.RecyclerListViewWrapper
import com.altaza.main.views.LocationPermissionRequestView
import com.altaza.ui.ImChatActivity
import tv.fenlenia.jiaoyou.data.entity.SubBannerType
import xunyou.jianjia.com.R

/**
 * Besides the list hooks, this class acts as a FlagListener, which resets the scroll and
 * refreshes, and as a StatusListener, which receives GPS on and off changes from statusHelper.
 */
class NearbyFragment : BaseListFragment<StreamItem, NearbyAdapter, LinearLayoutManager, NearbyViewModel>(),
    FlagListener, StatusListener {

    companion object {
        const val TAG = "StreamNearbyFragment"
        /**
         * Takes no arguments, so an instance carries no state until the fragment lifecycle runs.
         */
        fun create(): NearbyFragment = NearbyFragment()
    }

    /**
     * Stays null until the user grants location permission in showLocationPermissionRequest;
     * onDestroy stops it and drops it.
     */
    private var locationClient: LocationClient? = null
    /**
     * Built in onCreate with the application context and this fragment as listener, and released
     * in onDestroy.
     */
    private var statusHelper: StatusHelper? = null
    /**
     * Stays true until the first setUserVisibleHint(true), so the permission prompt is only
     * considered on that first visible call.
     */
    private var isFirstVisible = true
    private var locationChecker = LocationChecker()
    /**
     * A shared instance from getInstance, so matching state seen here is the same as elsewhere
     * that uses it.
     */
    private val matchingVM = MatchingViewModel.getInstance()

    override fun createViewModel(): NearbyViewModel {
        return ViewModelHelper.getNearbyViewModel(this)
    }

    override fun layoutId(): Int {
        return R.layout.stream_home_nearby_fragment_layout
    }

    override fun createAdapter(): NearbyAdapter {
        // requireContext throws if the fragment is not attached; itemListener routes the adapter's
        // clicks back into this fragment.
        return NearbyAdapter(listWrapper(), requireContext(), itemListener)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return StreamItemDecoration()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusHelper = StatusHelper(AppConfig.getContext(), this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is stopped before its callback is cleared and the reference nulled, so no
        // city change reaches a destroyed fragment.
        locationClient?.stop()
        locationClient?.setCallback(null)
        locationClient = null
        statusHelper?.release()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the location setting on every resume, so a change made while the fragment was
        // paused is picked up.
        checkLocationSwitch()
    }

    private fun checkLocationSwitch() {
        // Only a mismatch with the view model triggers an update. For example, if locationState is
        // false and location is now enabled, setLocationEnabled(true) runs after 1000 ms, and the
        // locationState observer then scrolls to the top and reloads. If the two already match,
        // nothing happens.
        val gps = locationChecker.isLocationEnabled(requireContext())
        if (listViewModel().locationState.value != gps) {
            ThreadHelper.postDelayed({ listViewModel().setLocationEnabled(gps) }, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listWrapper().recyclerView.addOnScrollListener(ScrollListener())

        // Every emission, including the value delivered when observation starts, resets the list
        // to the top and reloads it, whatever the new value is.
        listViewModel().locationState.observe(viewLifecycleOwner) { gps ->
            listLayoutManager().scrollToPositionWithOffset(0, 0)
            listWrapper().refreshList(false, false)
        }

        // Forwards whether the list has data to the adapter, which decides what to show on that
        // basis.
        listViewModel().hasDataState.observe(viewLifecycleOwner) { hasData ->
            listAdapter().setHasData(hasData)
        }

        // 设置背景为透明
        listWrapper().swipeToLoadLayout.background = null

        // The initial footer follows the GPS state at view creation; onGpsStatusChanged keeps it
        // current afterwards.
        showNoMoreData(GpsUtils.isGpsEnabled(AppConfig.getContext()))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Only the first visible call can prompt, and only if shouldShowLocationPermission
            // agrees. Every other visible call, including the first one when no prompt is due,
            // just re-checks the location switch.
            if (isFirstVisible && shouldShowLocationPermission()) {
                showLocationPermissionRequest()
                markLocationPermissionShown()
            } else {
                checkLocationSwitch()
            }
            isFirstVisible = false
        }
    }

    private fun markLocationPermissionShown() {
        // Stores the flag under the same key that shouldShowLocationPermission reads, so the
        // prompt is offered at most once while that stored value remains.
        SpHelper.putBoolean("isShowLocationPermissionRequest", true)
    }

    private fun shouldShowLocationPermission(): Boolean {
        // True only when the prompt has never been recorded and location is currently off.
        return !SpHelper.getBoolean("isShowLocationPermissionRequest", false) &&
                !locationChecker.isLocationEnabled(context)
    }

    private fun showLocationPermissionRequest() {
        val ctx = requireContext()
        PermissionHelper.requestLocationPermission(ctx, object : LocationPermissionRequestView.Callback {
            override fun onResult(granted: Boolean) {
                // Location updates start only on grant, and each city change asks the view model
                // to reload nearby data. The view model is told the result in both cases.
                if (granted) {
                    locationClient = LocationClient(AppConfig.getContext())
                    locationClient?.setCallback(object : LocationClient.Callback {
                        override fun onCityChanged(province: String?, city: String?, district: String?) {
                            LogUtils.error("Map360", "MainActivity activityOnCreate onLoactionCityChanged province $province city $city district $district")
                            listViewModel().onLocationChanged()
                        }
                    })
                    locationClient?.start()
                }
                listViewModel().setLocationEnabled(granted)
            }
        })
    }

    private fun showNoMoreData(gpsOpen: Boolean) {
        // GPS off shows the city "no more data" text; GPS on shows the generic end-of-list text.
        if (!gpsOpen) {
            listAdapter().showFooter(StringUtils.getString(R.string.city_no_more_data))
        } else {
            listAdapter().showFooter(StringUtils.getString(R.string.listview_nomore))
        }
    }

    override fun onDataLoaded() {
        // 数据加载完成回调
    }

    override fun onFlagChanged(isFlagOn: Boolean) {
        // Ignores the change when the fragment has no host, because the list helpers need an
        // attached fragment.
        if (host == null) return
        listLayoutManager().scrollToPositionWithOffset(0, 0)
        listWrapper().refresh()
    }

    override fun onGpsStatusChanged(isOpened: Boolean) {
        // The view model refreshes its GPS state first, then the footer text is updated to match
        // the new status.
        listViewModel().refreshGps()
        showNoMoreData(isOpened)
    }

    private val itemListener = object: StreamItemListener {
        override fun onPageChanged(position: Int) {
            // 页面变化回调
        }

        // The checks run in order: null data, whether the action is allowed, then double-tap. A
        // banner type not matched below does nothing.
        override fun onBannerClick(view: View, data: StreamItem.Banner?) {
            if (data == null) return

            if (!ActionChecks.canPerform()) return

            if (ClickGuard.isFastClick()) return

            when (data.type) {
                // Video and voice banners log the same "sub_banner" event and differ only in the
                // isVideo flag passed to openMatching.
                SubBannerType.VIDEO_PAIR.type -> {
                    EventUtils.onEvent("sub_banner")
                    openMatching(true)
                }
                SubBannerType.VOICE_PAIR.type -> {
                    EventUtils.onEvent("sub_banner")
                    openMatching(false)
                }
                SubBannerType.MARGINAL_PAIR.type -> {
                    if (!isSayHelloAllowed()) return
                    EventTracker.Builder.type(EventType.SAY_HELLO)
                        .source(AppConfig.eventId.toString())
                        .fullScreen(false)
                        .start()
                }
                SubBannerType.BEAUTY_AREA.type -> {
                    EventTracker.PageBuilder.page(data.link)
                        .showTitle(false)
                        .userId(UserSession.getUserId())
                        .source(AppConfig.eventId.toString())
                        .fullScreen(false)
                        .start()
                }
            }
        }

        override fun onUserClick(context: Context, data: StreamItem.User) {
            if (!ActionChecks.canPerform()) return

            // Opens the chat only on a SUCCESS resource whose data is true. Any other emission
            // from the LiveData shows the limit tips.
            CommonUserLogic.isNotReachUpper(data.id.toString())
                .observe(viewLifecycleOwner) { resource ->
                    if (resource.status == Status.SUCCESS && resource.data == true) {
                        ImChatActivity.start(context, data.id.toString(), data.nickname, data.avatar)
                    } else {
                        SayHelloPrefs.showLimitTips()
                    }
                }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Posted to the UI thread because the caller's thread is not known, and view model
            // updates are done there.
            ThreadHelper.runOnUi { listViewModel().setLocationEnabled(visible) }
        }

        override fun onLoadMore() {
            // 加载更多回调
        }
    }

    private fun openMatching(isVideo: Boolean) {
        // Returns quietly when say-hello is not allowed or the matching switch is off; the
        // location check runs only after both pass.
        if (!isSayHelloAllowed()) return

        if (!MatchingSwitch.isEnabled()) return

        LocationChecker().checkWithCallback(activity, object : LocationChecker.Callback {
            override fun onConfirm() {
                // matchingInfo is asserted non-null. Asking again for the mode already open only
                // logs a message and returns, before any loading dialog appears.
                val matchingInfo = matchingVM.matchingInfo.value!!
                if (matchingInfo.isOpenMatching && matchingInfo.isVideo == isVideo) {
                    Logger.getInstance().log("AnchorMatchingViewModel", "is already open isVideo = $isVideo")
                    return
                }

                activity?.let { DialogHelper.showLoading(it) }

                // If the other mode is open, it is closed with its own startId before the new one
                // opens. The toast names the mode being closed.
                if (matchingInfo.isOpenMatching && matchingInfo.isVideo != isVideo) {
                    ToastUtils.show(if (isVideo) "语音速配等待小窗已关闭" else "视频速配等待小窗已关闭")
                    matchingVM.closeMatching(matchingInfo.isVideo, matchingInfo.startId)
                }

                val result = matchingVM.openMatching(isVideo)
                result.observe(viewLifecycleOwner) { resource ->
                    DialogHelper.dismissLoading()
                    // The loading dialog closes on every emission, but only SUCCESS updates the
                    // matching state.
                    if (resource.status != Status.SUCCESS) return@observe
                    // Both values are scaled by 1000 before they are stored; for example, a
                    // matchingTimeout of 30 is stored as 30000.
                    MatchingViewModel.setMatchingTimeout(resource.data!!.matchingTimeout.toLong() * 1000)
                    MatchingViewModel.setDotFrequent(resource.data!!.dotFrequent.toLong() * 1000)
                    val id = resource.data!!.startId
                    val dayLeftTimes = resource.data!!.dayLeftTimes.toInt()
                    matchingVM.onMatchingOpened(dayLeftTimes, true, isVideo, true, id)
                    // The small-window setting is read from the current user's stored preferences
                    // after each successful open.
                    val smallWindow = UserPrefs.get(UserSession.getUserId()).isSmallWindowEnabled()
                    matchingVM.setSmallWindow(smallWindow)
                    matchingVM.log("openMatching", "startId = " + id + " isVideo =" + isVideo + " smallWindow = " + smallWindow + " residueMatchingCount = " + resource.data!!.hourLeftTime + " dotFrequent = " + resource.data!!.dotFrequent + " matchingTimeout = " + resource.data!!.matchingTimeout)
                }
            }

            override fun onCancel() {
                // 取消回调
            }
        })
    }

    /**
     * Offsets are keyed on the holder type. Sizes go through DisplayUtils.dp2px.
     */
    class StreamItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * A negative bottom offset pulls the following item 16 dp upward, so it overlaps this one.
         */
        private val bottomSpacing = DisplayUtils.dp2px(-16)
        private val sideSpacing = DisplayUtils.dp2px(4)
        private val edgeSpacing = DisplayUtils.dp2px(16)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Views without a containing holder keep whatever offsets outRect already had.
            val holder = parent.findContainingViewHolder(view) ?: return

            // A RecommendMaleHolder gets 4 dp on each side and -16 dp at the bottom, a
            // CardViewHolder gets 16 dp on each side, and any other holder gets no offset.
            when (holder) {
                is RecommendMaleHolder -> {
                    outRect.set(sideSpacing, 0, sideSpacing, bottomSpacing)
                }
                is CardViewHolder -> {
                    outRect.set(edgeSpacing, 0, edgeSpacing, 0)
                }
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Attached to the list in onViewCreated; it overrides only onScrollStateChanged.
     */
    private class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 滚动状态变化回调
        }
    }

}
