/*
 * Drives the anchor's auto-matching banner on the main activity and the matching call flow behind
 * it, using the shared MatchingViewModel and the app-wide MessageManager bus. When matching info
 * arrives open, the page shows a waiting state and, the first time auto-matching is seen, polls
 * for a single matched user. For a found user it sends the start-matching and link requests in
 * parallel. A successful link request stores the prepare message and arms a 30-second no-answer
 * timer. A join command with the same prepare id starts the call, while a quit, cancel, reject,
 * no-answer or link-page close falls back to recoverMatching, which reopens or resets matching.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import core.CallNavigator as LinkHelper
import app.call.link.model.LinkParams
import app.chat.config.MatchingSwitch
import app.chat.SayHelloPrefs
import core.chat.data.Resource
import app.chat.common.fitStatusBarMargin as fitStatusBarHeight
import app.chat.ext.onSingleClick as onClick
import app.chat.common.removeObserver
import app.chat.config.AppConfig
import app.chat.message.MessageManager
import base.common.util.AppForegroundTracker as AppState
import app.chat.util.DisplayUtils
import app.chat.util.ThreadUtils as MainHandler
import app.chat.util.MessageType
import app.proto.match.model.MatchStartInfo
import app.proto.match.model.MatchUserInfo
import app.request.LinkRequest
import center.link.message.base.JoinCommandMessage
import center.link.message.base.QuitCommandMessage
import center.link.message.business.CancelMessage
import center.link.message.business.RejectMessage
import center.link.prepare.LinkPrepareMessage
import com.abc.LinkSource
import com.abc.LinkType
import com.altaza.FragmentType
import com.altaza.imchat.CloseMatchingFromType
import com.altaza.kotlin.Status
import com.six.frontend.match.MatchOuterClass.GetOne.UserFromType
import feature.match.core.message.type.MessageTypes
import feature.match.core.model.matching.MatchingInfo
import app.valbenex.MatchingViewModel
import xunyou.jianjia.com.R

/**
 * A lifecycle observer: registrations happen in ON_CREATE and the bus registration is undone in
 * ON_DESTROY, so the host must attach it to a lifecycle before any of the flow runs.
 */
class AnchorMatchingPage(
    private val activity: StreamMainActivity,
    private val rootView: ViewGroup,
) : LifecycleObserver, MessageManager.MessageListener<Any, Any> {
    private val viewModel = MatchingViewModel.getInstance()
    /**
     * Set in startMatching and read by the join handler to fill LinkParams; cleared once the link
     * starts, so a later join without a new match is ignored.
     */
    private var matchingUser: MatchUserInfo? = null
    private val matchingSmallView = rootView.findViewById<View>(R.id.matching_small_view)
    private val statusText = rootView.findViewById<TextView>(R.id.tv_matching_status)
    private val statusIcon = rootView.findViewById<ImageView>(R.id.iv_status_icon)
    private val containerView = rootView.findViewById<View>(R.id.ll_container)
    /**
     * Built in onCreate before the LiveData observers are attached, because observeForever can
     * deliver a current value at once and updateSmallWindowLayout needs this transition.
     */
    private lateinit var containerTransition: Transition

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        MessageTypes.all.forEach {
            MessageManager.instance.register(it, this)
        }
        val slide = Slide()
        slide.slideEdge = Gravity.TOP
        slide.addTarget(matchingSmallView)
        containerTransition = TransitionSet().addTransition(slide).apply {
            duration = 400
        }
        val topSpace = rootView.findViewById<View>(R.id.top_space)
        topSpace.fitStatusBarHeight()
        // The matching-info observer is registered first and reads smallWindowStatus.value with
        // !!, so that LiveData must already hold a value.
        viewModel.matchingInfo.observeForever(::onMatchingInfoChanged)
        viewModel.smallWindowStatus.observeForever(::onSmallWindowChanged)
        rootView.findViewById<View>(R.id.tv_btn_matching_container).onClick {
            NaviHostActivity.start(activity, FragmentType.ANCHOR_MATCHING_PAGE_TYPE, null)
        }
        rootView.findViewById<View>(R.id.tv_btn_back).onClick {
            closeMatching(CloseMatchingFromType.USER_CLOSE_TYPE)
        }
    }
    /**
     * Property initializers run in declaration order at construction, so this view is found before
     * ON_CREATE even though it is declared below onCreate.
     */
    private val mainFragmentView: View = rootView.findViewById(R.id.main_fragment_id)

    private fun onMatchingInfoChanged(info: MatchingInfo) {
        if (!info.isOpenMatching) {
            return
        }
        // Throws if the small-window LiveData has no value yet, a precondition of this callback.
        val smallWindow = viewModel.smallWindowStatus.value!!
        if (!smallWindow && info.autoMatchingSwitch) {
            NaviHostActivity.start(activity, FragmentType.ANCHOR_MATCHING_PAGE_TYPE, null)
        }
        showWaitingStatus()
        viewModel.updateMatchingState()
        // getAndSet(true) returns the previous flag, so only the first open-and-auto update that
        // sees it false starts the user query; later updates only refresh the banner.
        if (info.isOpenMatching && info.autoMatchingSwitch && !viewModel.autoMatchingTriggered.getAndSet(true)) {
            queryMatchingUser()
        }
    }

    private fun onSmallWindowChanged(smallWindow: Boolean?) {
        updateSmallWindowLayout()
    }

    private fun onRecoverMatchingResult(
        isCloseLinkPage: Boolean,
        openObserver: LiveData<Resource<MatchStartInfo>>,
        resource: Resource<MatchStartInfo>,
    ) {
        if (resource.status == Status.SUCCESS) {
            // startId and dayLeftTimes come from the server result; dayLeftTimes is narrowed with
            // toInt().
            val startId = resource.data!!.startId
            val dayLeftTimes = resource.data!!.dayLeftTimes.toInt()
            // The third parameter keeps its default value
            viewModel.onMatchingOpened(
                dayLeftTimes,
                true,
                isOpenMatching = true,
                startId = startId,
            )
            // Recovery mode is kept only while the remote switch is enabled.
            viewModel.isRecovering = MatchingSwitch.isEnabled()
            viewModel.log(
                "recoverMatching success",
                "startId = ${resource.data!!.startId} isCloseLinkPage = $isCloseLinkPage  smallWindow = ${viewModel.smallWindowStatus.value}",
            )
        } else {
            viewModel.resetMatching()
            viewModel.isRecovering = false
            viewModel.log(
                "recoverMatching error",
                "isCloseLinkPage = $isCloseLinkPage ",
            )
        }
        // Reached after both branches, so each recovery request is handled exactly once here.
        openObserver.removeObserver()
    }

    override fun onMessageReceived(receiveType: Int, value1: Any?, value2: Any?) {
        // Dispatches on the bus type; quit, cancel and reject all reduce to their prepare id and
        // share onQuitMessage.
        if (receiveType == MessageType.closeLinkPageType()) {
            recoverMatching(true)
        } else if (receiveType == MessageType.joinCommandType()) {
            val joinMessage = value1 as JoinCommandMessage
            // The prepare message is read now, before the post, so the check below compares
            // against the pending dial as it stood when the join arrived.
            val prepareMessage = viewModel.linkPrepareMessage
            viewModel.log("notify JoinCommandMessage", "linkPrepareId = ${prepareMessage?.linkPrepareId} userId = ${matchingUser?.uid}")
            MainHandler.post {
                if (prepareMessage == null) {
                    return@post
                }
                val user = matchingUser
                // A join for another prepare id, or one arriving after matchingUser was cleared,
                // is dropped.
                if (prepareMessage.linkPrepareId != joinMessage.prepareId || user == null) {
                    return@post
                }
                val linkParams = LinkParams(
                    prepareMessage.linkPrepareId,
                    LinkType.TYPE_LINK_CALL.ordinal,
                    user.uid,
                    false,
                    age = user.baseUserInfo.age,
                    gender = user.baseUserInfo.gender,
                    avatar = user.baseUserInfo.avatar,
                    nickname = user.baseUserInfo.nickname,
                    isVideo = viewModel.matchingInfo.value!!.isVideo,
                    linkSource = if (user.matchType == UserFromType.MATCH_TYPE_MATCH_POOL)
                        LinkSource.TYPE_MATCHING_DIAL else LinkSource.TYPE_DEFAULT_DIAL,
                    matchId = user.matchId,
                )
                SayHelloPrefs.markPrepareHandled(joinMessage.prepareId)
                // The other side answered, so the 30-second no-answer timer from
                // onLinkRequestResult is cancelled.
                MainHandler.removeCallbacks(recoverRunnable)
                LinkHelper.instance.startLink(linkParams)
                viewModel.isRecovering = false
                viewModel.setLinkPrepareMessage(null)
                matchingUser = null
                // The join message is resent to the bus 300 ms after the link starts.
                MainHandler.postDelayed({ sendLinkMessage(value1) }, 300)
            }
        } else if (receiveType == MessageType.quitCommandType()) {
            onQuitMessage((value1 as QuitCommandMessage).prepareId)
        } else if (receiveType == MessageType.cancelCommandType()) {
            onQuitMessage((value1 as CancelMessage).linkPrepareId)
        } else if (receiveType == MessageType.rejectCommandType()) {
            onQuitMessage((value1 as RejectMessage).linkPrepareId)
        }
    }

    // Re-dispatches the join message so that other listeners see it once the link has started
    private fun sendLinkMessage(joinMessage: Any) {
        MessageManager.instance.sendMessage(MessageType.joinCommandType(), joinMessage, null)
    }

    /**
     * A single Runnable instance, so removeCallbacks in every method cancels the same pending
     * timer.
     */
    private val recoverRunnable = Runnable {
        onRecoverTimeout()
    }

    private fun onRecoverTimeout() {
        viewModel.log("recoverMatchingRunnable", "opposite no response")
        recoverMatching(true)
    }

    private fun onLinkTimeout() {
        // Clears the pending dial so later join or quit messages for it are ignored.
        viewModel.setLinkPrepareMessage(null)
        // The dial ended, so its no-answer timeout goes too.
        MainHandler.removeCallbacks(recoverRunnable)
        recoverMatching(true)
    }

    /**
     * No-op when no dial is pending or the id belongs to another dial; otherwise handles the end
     * on the main thread.
     */
    private fun onQuitMessage(prepareId: Long) {
        val prepareMessage = viewModel.linkPrepareMessage ?: return
        if (prepareMessage.linkPrepareId != prepareId) {
            return
        }
        MainHandler.post { onLinkTimeout() }
    }

    /**
     * Does nothing without matching info. Matching is reopened only when it is open, auto-matching
     * is off and the app is in the foreground; any other case resets matching and leaves recovery
     * mode.
     */
    private fun recoverMatching(isCloseLinkPage: Boolean) {
        val info = viewModel.matchingInfo.value ?: return
        viewModel.log(
            "recoverMatching",
            "isCloseLinkPage = $isCloseLinkPage isOpenMatching = ${info.isOpenMatching}" +
                " autoMatchingSwitch = ${info.autoMatchingSwitch} " +
                "smallWindow = ${viewModel.smallWindowStatus.value} isForeground = ${AppState.getInstance().isForeground()}",
        )
        if (info.isOpenMatching && !info.autoMatchingSwitch && AppState.getInstance().isForeground()) {
            val openObserver = viewModel.recoverMatchingRequest(info.isVideo)
            openObserver.observeForever {
                onRecoverMatchingResult(isCloseLinkPage, openObserver, it)
            }
        } else {
            viewModel.resetMatching()
            viewModel.isRecovering = false
        }
    }

    /**
     * Entering small-window mode slides the banner in from the top over 400 ms and, after 300 ms,
     * pushes the main fragment down by status bar height plus 25 dp, e.g. 72 px + 75 px = 147 px
     * top padding. Leaving hides the banner and sets top padding to 0.
     */
    private fun updateSmallWindowLayout() {
        val smallWindow = viewModel.smallWindowStatus.value!!
        if (smallWindow) {
            TransitionManager.beginDelayedTransition(rootView, containerTransition)
            mainFragmentView.postDelayed({
                mainFragmentView.setPadding(
                    mainFragmentView.paddingLeft,
                    DisplayUtils.statusBarHeight() + DisplayUtils.dp2px(25f),
                    mainFragmentView.paddingRight,
                    mainFragmentView.paddingBottom,
                )
            }, 300)
            matchingSmallView.visibility = View.VISIBLE
            showWaitingStatus()
        } else {
            matchingSmallView.visibility = View.GONE
            mainFragmentView.setPadding(
                mainFragmentView.paddingLeft,
                0,
                mainFragmentView.paddingRight,
                mainFragmentView.paddingBottom,
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Undoes the view-model work, the no-answer timer and every bus registration made in
        // onCreate.
        viewModel.release()
        MainHandler.removeCallbacks(recoverRunnable)
        MessageTypes.all.forEach {
            MessageManager.instance.unregister(it, this)
        }
    }

    /**
     * Stores the user for the later join message, then fires the start-matching request and the
     * link request side by side; LinkRequest.request may return null, in which case no link result
     * is observed.
     */
    private fun startMatching(userInfo: MatchUserInfo) {
        matchingUser = userInfo
        val info = viewModel.matchingInfo.value!!
        viewModel.log(
            "onMatchingStart",
            " startId = ${info.startId} userId = ${userInfo.uid}  matchType = ${userInfo.matchType}",
        )
        viewModel.requestStartMatching(info.isVideo, info.startId).observeForever {
            onStartMatchingResult(userInfo, it)
        }
        LinkRequest.request(
            userInfo.uid,
            info.isVideo,
            if (userInfo.matchType == UserFromType.MATCH_TYPE_MATCH_POOL)
                LinkSource.TYPE_MATCHING_DIAL else LinkSource.TYPE_DISPATCH_DIAL,
        )?.observeForever {
            onLinkRequestResult(it)
        }
    }

    private fun queryMatchingUser() {
        val info = viewModel.matchingInfo.value!!
        // Skipped unless matching is open, auto-matching is on and a session exists; a startId of
        // 0 is treated as no session.
        if (!info.isOpenMatching || !info.autoMatchingSwitch || info.startId == 0L) {
            return
        }
        val singleMatchingUser = viewModel.singleMatchingUser
        // Each call adds a new observer to the view model's shared single-user LiveData.
        singleMatchingUser.observeForever {
            onSingleMatchingUserResult(singleMatchingUser, it)
        }
    }

    /**
     * A remote matching flag that differs from the local one closes matching; a result without a
     * user polls again immediately with no delay; an error retries until retryCount reaches 3,
     * then closes as a network failure.
     */
    private fun onSingleMatchingUserResult(
        singleMatchingUser: LiveData<Resource<MatchUserInfo>>,
        resource: Resource<MatchUserInfo>,
    ) {
        if (resource.status == Status.SUCCESS) {
            val info = viewModel.matchingInfo.value!!
            if (resource.data!!.isMatching != info.isOpenMatching) {
                closeMatching(CloseMatchingFromType.LOCAL_REMOTE_STATUS_ERROR)
                viewModel.log(
                    "getSingeMatchingUser",
                    "statusError startId = ${info.startId} local = ${info.isOpenMatching}  remote = ${resource.data!!.isMatching}",
                )
                return
            }
            if (!resource.data!!.isGot) {
                queryMatchingUser()
                viewModel.log(
                    "getSingeMatchingUser",
                    "match Not found   startId = ${info.startId} isOpen = ${info.isOpenMatching} ",
                )
                return
            }
            startMatching(resource.data!!)
        } else {
            // retryCount is only read here, so the limit relies on the view model counting
            // failures.
            if (viewModel.retryCount >= 3) {
                closeMatching(CloseMatchingFromType.NET_WORK_TYPE)
                return
            }
            queryMatchingUser()
        }
        // Reached only after startMatching or after an error retry, because the other branches
        // return first.
        singleMatchingUser.removeObserver()
    }

    private fun onLinkRequestResult(resource: Resource<LinkPrepareMessage>) {
        // A failed link request recovers matching with isCloseLinkPage false, the only caller that
        // passes false.
        if (resource.status == Status.ERROR) {
            recoverMatching(false)
            return
        }
        showConnectingStatus()
        viewModel.setLinkPrepareMessage(resource.data!!)
        // Recover matching if the opposite side does not answer in time
        MainHandler.removeCallbacks(recoverRunnable)
        MainHandler.postDelayed(recoverRunnable, 30000L)
    }

    /**
     * Only success resets matching; a failed start request is ignored here.
     */
    private fun onStartMatchingResult(userInfo: MatchUserInfo, resource: Resource<Any?>) {
        if (resource.status == Status.SUCCESS) {
            viewModel.resetMatching(true, false)
            viewModel.log("onMatchingStart  closeMatching", " userId = ${userInfo.uid}")
        }
    }

    private fun showWaitingStatus() {
        // The waiting look is a transparent background with white text, and the label and icon
        // follow the video or audio mode.
        containerView.background = ContextCompat.getDrawable(AppConfig.getContext(), R.drawable.transparentdrawable)
        statusText.setTextColor(Color.parseColor("#FFFFFF"))
        val info = viewModel.matchingInfo.value!!
        if (info.isVideo) {
            statusText.text = "视频速配 等待中..."
            statusIcon.setImageResource(R.drawable.icon_matching_video)
        } else {
            statusText.text = "语音速配 等待中..."
            statusIcon.setImageResource(R.drawable.icon_matching_audio)
        }
    }

    private fun showConnectingStatus() {
        // The dialling look is a rounded white background with green text, and the label and icon
        // follow the video or audio mode.
        containerView.background = ContextCompat.getDrawable(AppConfig.getContext(), R.drawable.round15_white_ffffff_bg)
        statusText.setTextColor(Color.parseColor("#68E589"))
        val info = viewModel.matchingInfo.value!!
        if (info.isVideo) {
            statusText.text = "视频速配 拨打中..."
            statusIcon.setImageResource(R.drawable.icon_in_matching_video)
        } else {
            statusText.text = "语音速配 拨打中..."
            statusIcon.setImageResource(R.drawable.icon_in_matching_audio)
        }
    }

    private fun closeMatching(closeType: CloseMatchingFromType) {
        // Closing goes through the MatchingViewModel type, not the instance held in viewModel.
        MatchingViewModel.closeMatching(closeType)
    }
}
