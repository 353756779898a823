/*
 * Runs a one-to-one call room. It drives the local camera preview, the remote player widget and
 * the ring audio from a link state, shows moderation notices and passes gift messages to
 * schedulers. onCreate reads the receiver data from the arguments, builds the view models and
 * listener through abstract factories and fills the scheduler map. onViewCreated then attaches the
 * gift views, subscribes to link state and gift LiveData, and restores widgets that already exist.
 * Message registration lasts from onAttach to onDestroy, while observers and widget references
 * last only for the view.
 */
package app.chat.conversation

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import center.link.message.notice.Violation
import com.abc.LinkSession
import com.abc.LinkType
import com.abc.common.AudioPlayer
import core.im.link.LinkControlListener as LinkRoomListener
import app.chat.util.ToastUtils
import com.abc.linkmicservice.CameraWidgetSubZorder
import com.abc.linkmicservice.WidgetZorder
import com.abc.linkmicui.RoomLInkConstant
import com.abc.rtc.RtcEventListener
import com.abc.rtc.RtcEventManager
import com.abc.video.render.manager.RenderManager
import com.abc.video.render.util.AssetFileUtils
import app.chat.config.AppConfig as ContextHolder
import app.chat.util.LogUtils
import com.abc.video.render.widget.CameraWidget
import com.abc.video.render.widget.ImageWidget
import com.abc.video.render.widget.PlayerWidget
import com.abc.video.video_render.views.RenderSurfaceView
import com.abc.videorenderlib.info.RemoteUserData
import com.abc.videorenderlib.video_render.DisplayMode
import com.abc.videorenderlib.video_render.RenderItemInfo
import app.chat.base.BaseFragment
import base.common.ui.dialog.PermissionHelper
import core.chat.data.ObserverUtils as LiveDataUtils
import app.chat.message.MessageManager as MessageCenter
import app.chat.util.MessageType as LinkMessageType
import app.chat.util.ThreadUtils
import com.beauty.face.config.FaceBeautyConfig
import com.dialog.NoticeDialog
import com.altaza.imchat.view.VideoGiftPlayView
import java.io.File
import tv.fenlenia.jiaoyou.chat.scheduler.GiftAlertScheduler
import tv.fenlenia.jiaoyou.chat.scheduler.GiftAnimScheduler
import tv.fenlenia.jiaoyou.chat.scheduler.MsgScheduler
import tv.fenlenia.jiaoyou.data.entity.GiftChatMsgConverter
import tv.fenlenia.jiaoyou.data.entity.GiftMessageWrapper
import app.log.remote.RemoteLogger as LinkLogger
import app.valbenex.CallViewModel
import app.valbenex.ProfileViewModel
import tv.fenlenia.jiaoyou.ui.view.GiftAlertItemView
import xunyou.jianjia.com.R

/**
 * If onCreate finishes the activity early, viewModel, promotionViewModel and listener stay
 * uninitialized, which is why onCreateView and onDestroyView check viewModel with isInitialized.
 */
abstract class BaseLinkRoomFragment : BaseFragment(), MessageCenter.MessageListener<Any, Any>, RtcEventListener {

    lateinit var viewModel: CallViewModel
    lateinit var promotionViewModel: ProfileViewModel
    lateinit var listener: LinkRoomListener

    /**
     * Set only through bindViews; every widget is added to its screenSurface, so while it is null,
     * adding and relaying widgets is silently skipped.
     */
    var renderSurface: RenderSurfaceView? = null
        private set
    private var playerWidget: PlayerWidget? = null
    /**
     * Null means no local preview. setupCamera, setupCameraWidget and releaseLinkResources replace
     * or clear it, and the other methods use it through safe calls.
     */
    var cameraWidget: CameraWidget? = null
    private var imageWidget: ImageWidget? = null
    private var dialog: NoticeDialog? = null
    private var giftAlert: GiftAlertItemView? = null
    private var giftAnim: VideoGiftPlayView? = null
    /**
     * Default of 720x1280 until the render surface reports a layout; showCameraLayout and the
     * layout listener overwrite it.
     */
    private var cameraLayout: Rect = Rect(0, 0, 720, 1280)
    /**
     * Rect given to the remote player widget; the 100x100 value only lasts until the surface's
     * first layout change.
     */
    private var playerLayout: Rect = Rect(0, 0, 100, 100)

    /**
     * Sized to the enum's entry count. onCreate fills the two gift schedulers; setupGiftViews and
     * the gift observers read them with !!, so they rely on onCreate having completed.
     */
    private val msgSchedulers = HashMap<RoomLInkConstant.MsgScheduler, MsgScheduler<GiftMessageWrapper>>(RoomLInkConstant.MsgScheduler.values().size)

    /**
     * Posted 1000 ms after the answer tone starts, so the one-shot tone is stopped after at most
     * one second.
     */
    private val stopAudioRunnable = Runnable {
        stopAudio()
    }

    /**
     * Removes the face cover image; posted after a shade's duration and run directly when the view
     * is destroyed.
     */
    private val hideFaceImageRunnable = Runnable {
        showFaceImage(null)
    }

    // Reacts to changes of the current link state (second value of the pair)
    private val linkStateObserver = Observer<Pair<LinkType, LinkType>> { state ->
        if (isViewDestroyed()) return@Observer
        when (state.second) {
            // The outgoing-call branch creates the camera widget without a permission check, while
            // WAIT_ANSWER goes through startCameraIfPermitted.
            LinkType.TYPE_LINK_CALL -> {
                setupCameraWidget()
                viewModel.startCallTimer()
                viewModel.startWaitTimer()
                playAudio("ring.m4a", loop = true)
                promotionViewModel.showPromotion()
            }
            LinkType.TYPE_LINK_WAIT_ANSWER -> {
                startCameraIfPermitted()
                playAudio("ring.m4a", loop = true)
                promotionViewModel.showPromotion()
            }
            // Once linking starts, the local preview moves to the rect the subclass returns from
            // getPlayerLayout.
            LinkType.TYPE_LINK_LINKING -> {
                viewModel.stopCallTimer()
                viewModel.stopWaitTimer()
                showCameraLayout(getPlayerLayout())
            }
            LinkType.TYPE_LINK_LINKED -> {
                viewModel.stopCallTimer()
                viewModel.stopWaitTimer()
                playAudio("answer.m4a", loop = false)
                // Removing before posting leaves only one pending stop, so a repeated LINKED value
                // restarts the one-second window.
                ThreadUtils.removeCallbacks(stopAudioRunnable)
                ThreadUtils.postDelayed(stopAudioRunnable, 1000)
            }
            // The QUIT branch also runs when a quit command arrives, because onMessageReceived
            // sets this state before finishing the activity.
            LinkType.TYPE_LINK_QUIT -> {
                viewModel.stopWaitTimer()
                LinkSession.reset()
                releaseLinkResources()
                viewModel.onQuit()
            }
            else -> Unit
        }
    }

    /**
     * Rect the local preview moves to when linking starts or when the remote stream is restored.
     */
    abstract fun getPlayerLayout(): Rect
    abstract fun createViewModel(): CallViewModel
    abstract fun createPromotionViewModel(): ProfileViewModel
    abstract fun createListener(): LinkRoomListener
    /**
     * Registered in onAttach and unregistered in onDestroy, so an override must return the same
     * types on both calls.
     */
    open fun getExtraMessageTypes(): Array<Int> = arrayOf()

    /**
     * Must run before onViewCreated: setupGiftViews dereferences giftAlert and giftAnim with !!,
     * so passing null there throws unless setupGiftViews is overridden.
     */
    open fun bindViews(renderSurface: RenderSurfaceView, giftAlert: GiftAlertItemView?, giftAnim: VideoGiftPlayView?) {
        this.renderSurface = renderSurface
        this.giftAlert = giftAlert
        this.giftAnim = giftAnim
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens in onAttach, before onCreate, so a message can arrive before
        // viewModel is set.
        LinkMessageTypes.getAll().forEach { messageType ->
            MessageCenter.instance.register(messageType, this)
        }
        getExtraMessageTypes().forEach { messageType ->
            MessageCenter.instance.register(messageType, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "key_receiver" argument the activity is finished, nothing below runs and the
        // room gets no view.
        if (arguments == null || (arguments?.getSerializable("key_receiver") == null)) {
            LogUtils.error("BaseLinkRoomFragment", "arguments==null ")
            activity?.finish()
            return
        }
        viewModel = createViewModel()
        promotionViewModel = createPromotionViewModel()
        listener = createListener()
        msgSchedulers[RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ALERT] = GiftAlertScheduler()
        msgSchedulers[RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ANIM] = GiftAnimScheduler()
        RtcEventManager.addListener(this)
        val bundle = requireArguments()
        // linkType is used as an ordinal into LinkType.values(); an index outside the enum throws.
        val remoteUserData = bundle.getSerializable("key_receiver") as RemoteUserData
        val linkType = LinkType.values()[remoteUserData.linkType]
        LogUtils.debug("BaseLinkRoomFragment", "onCreate= " + remoteUserData + " linkType = " + linkType)
        // Only CALL and WAIT_ANSWER start a new link and load promotions; other types keep
        // whatever state the view models already hold.
        if (linkType == LinkType.TYPE_LINK_CALL ||
            linkType == LinkType.TYPE_LINK_WAIT_ANSWER) {
            viewModel.initLink(remoteUserData, linkType)
            promotionViewModel.loadPromotion()
        }
        LinkLogger.log("onCreate" , "prepareId = ${remoteUserData} linkType =  ${linkType}" )
        checkCameraPermission("onCreate")
    }

    /**
     * Lets the fragment take on a new remote user without being recreated, using the same ordinal
     * mapping as onCreate.
     */
    fun resetLinkStatus(remoteUserData: RemoteUserData) {
        val linkType = LinkType.values()[remoteUserData.linkType]
        viewModel.resetStatus(remoteUserData, linkType)
        promotionViewModel.resetPromotion()
        LinkLogger.log("resetStatus" , "prepareId = ${remoteUserData} linkType =  ${linkType}" )
    }

    /**
     * A null view means onViewCreated is not called for a fragment whose onCreate bailed out.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (::viewModel.isInitialized) super.onCreateView(inflater, container, savedInstanceState) else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGiftViews()
        // observeForever is not tied to the view lifecycle, so onDestroyView must remove this
        // observer.
        viewModel.linkState().observeForever(linkStateObserver)
        // Each entry maps a scheduler's int value to a LiveData of gift messages, and each one is
        // observed forever.
        promotionViewModel.giftMessages().run {
            for (index in 0 until size()) {
                val schedulerType = keyAt(index)
                val liveData = valueAt(index)
                liveData.observeForever { payload ->
                    if (liveData.value == null) return@observeForever
                    if (isViewDestroyed()) return@observeForever
                    // Keys that match neither gift scheduler value are ignored.
                    if (schedulerType == RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ALERT.value) {
                        val msg = liveData.value as GiftChatMsgConverter
                        msgSchedulers[RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ALERT]!!.schedule(msg)
                    } else if (schedulerType == RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ANIM.value) {
                        val msg = liveData.value as GiftChatMsgConverter
                        msgSchedulers[RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ANIM]!!.schedule(msg)
                    }
                }
            }
        }
        setupCamera()
        // When the view is recreated during a linked call, the remote stream is re-added.
        // view.post waits for the view's message queue, then ThreadUtils queues the call again
        // with no delay. The !! throws if linkState holds no value.
        if (viewModel.linkState().value!!.second == LinkType.TYPE_LINK_LINKED) {
            view.post {
                ThreadUtils.postDelayed({ showOppositeStream() }, 0)
            }
        }
    }

    open fun setupGiftViews() {
        // On every layout pass both rects become the surface's full bounds and the camera is
        // relaid to them, replacing any rect set by showCameraLayout(getPlayerLayout()).
        renderSurface?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            cameraLayout = Rect(left, top, right, bottom)
            playerLayout = Rect(left, top, right, bottom)
            showCameraLayout(cameraLayout)
        }
        msgSchedulers[RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ALERT]!!.attachViews(giftAlert!!)
        // The animation view is made clickable before it is attached to its scheduler.
        msgSchedulers[RoomLInkConstant.MsgScheduler.MSG_SCHEDULER_GIFT_ANIM]!!.attachViews(giftAnim?.apply {
            isClickable = true
        }!!)
    }

    // Restores the local camera preview when the link is already active
    fun setupCamera() {
        // Three early returns in order: no camera permission, video disabled, or no active link.
        if (!PermissionHelper.hasPermission(requireActivity(),
                Manifest.permission.CAMERA)
        ) return
        if (viewModel.remoteUserData().value!!.isVideoEnabled != true) return
        if (!viewModel.hasActiveLink()) return
        // The widget is looked up by the prepareId string, which is the streamId setupCameraWidget
        // gives a new widget, so an existing preview is reattached rather than duplicated.
        cameraWidget = RenderManager.findWidget(viewModel.remoteUserData().value!!.prepareId.toString())
        LinkLogger.log("localVideoRestore" , "prepareId = ${viewModel.remoteUserData().value!!.prepareId} cameraWidget =  ${cameraWidget}" )
        if (cameraWidget != null) {
            renderSurface?.screenSurface?.apply {
                RenderManager.addWidget(cameraWidget!!,
                    this,
                    cameraLayout,
                    DisplayMode.CLIP)
            }
            scheduleBeautyApply()
            return
        }
        // No registered widget was found for this stream, so a new one is created.
        setupCameraWidget()
    }

    override fun onPause() {
        super.onPause()
        // Gift schedulers pause and resume with the fragment.
        msgSchedulers.forEach {
            it.value.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        msgSchedulers.forEach {
            it.value.resume()
        }
    }

    override fun onDestroyView() {
        if (!::viewModel.isInitialized) return super.onDestroyView()
        // The schedulers stay for the next view, which setupGiftViews attaches to them.
        for (v in msgSchedulers.values) {
            v.detach()
        }
        hideFaceImageRunnable.run()
        ThreadUtils.removeCallbacks(stopAudioRunnable)
        checkCameraPermission("onDestroyView")
        viewModel.linkState().removeObserver(linkStateObserver)
        promotionViewModel.giftMessages().run {
            for (index in 0 until size()) {
                LiveDataUtils.remove(valueAt(index))
            }
        }
        // References are dropped without removing the widgets from RenderManager, so setupCamera
        // and showOppositeStream can find them by id for the next view.
        playerWidget = null
        cameraWidget = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The message types unregistered here must match those registered in onAttach, so
        // getExtraMessageTypes must return the same set both times. Until the fragment goes,
        // the messages and RTC events reach it, also while its view is recreated.
        LinkMessageTypes.getAll().forEach { messageType ->
            MessageCenter.instance.unregister(messageType, this)
        }
        getExtraMessageTypes().forEach { messageType ->
            MessageCenter.instance.unregister(messageType, this)
        }
        RtcEventManager.removeListener(this)
        // The map is filled only in onCreate.
        msgSchedulers.clear()
        super.onDestroy()
    }

    override fun onMessageReceived(receiveType: Int, payload: Any?, extra: Any?) {
        if (isViewDestroyed()) return
        // msgType is used only for the log line: 1 shade, 2 notice, 3 quit, 0 any other type.
        var msgType = 0
        when (receiveType) {
            LinkMessageType.shadeMessageType() -> {
                msgType = 1
                showShade(payload as Violation.LinkShadeMessage)
            }
            LinkMessageType.noticeMessageType() -> {
                msgType = 2
                showNotice(payload as Violation.NoticeMessage)
            }
            LinkMessageType.quitCommandType() -> {
                msgType = 3
                // Setting QUIT triggers the observer's QUIT branch, which releases widgets and
                // audio, before the activity finishes.
                ThreadUtils.runOnUi {
                    viewModel.updateLinkType(LinkType.TYPE_LINK_QUIT)
                    activity?.finish()
                }
            }
        }
        // The !! throws if remoteUserData has no value when any message arrives.
        LinkLogger.log("notify" , "prepareId = ${viewModel.remoteUserData().value!!.prepareId}  msgType = $msgType  " )
    }

    fun showShade(msg: Violation.LinkShadeMessage) {
        // A shade or notice whose linkId differs from the current remote user's linkId is dropped;
        // with no user data the comparison is with null, so the message is always dropped.
        if (!isCurrentLink(msg.getLinkId())) return
        ThreadUtils.runOnUi { showShadeMessage(msg , this) }
    }

    fun showNotice(msg: Violation.NoticeMessage) {
        if (!isCurrentLink(msg.getLinkId())) return
        ThreadUtils.runOnUi { showNoticeMessage(this , msg) }
    }

    /**
     * Only logs whether the camera permission is held, tagged with the caller.
     */
    fun checkCameraPermission(from: String) {
        activity?.apply {
            val isPermission = PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)
            LinkLogger.log("checkCameraPermission_" + from, " isPermission  = ${isPermission} prepareId = ${viewModel.remoteUserData().value!!.prepareId}  ")
        }
    }

    private fun notifyUserJoined() {
        checkCameraPermission("onUserJoined")
    }

    fun isCurrentLink(linkId: Long): Boolean {
        return linkId == (viewModel.remoteUserData().value)?.linkId
    }

    fun switchCamera() {
        cameraWidget?.switchCamera()
        LinkLogger.log("switchCamera", " prepareId = ${viewModel.remoteUserData().value!!.prepareId}  ")
    }

    fun startCameraIfPermitted() {
        if (PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA)) {
            setupCameraWidget()
        }
    }

    // Creates the local camera widget when video is enabled, otherwise removes it
    fun setupCameraWidget() {
        // The !! throws without remoteUserData. With video on, a widget is created only if none
        // exists, so repeated calls add nothing; with video off, an existing widget is removed.
        if (viewModel.remoteUserData().value!!.isVideoEnabled) {
            if (cameraWidget == null) {
                val info = RenderItemInfo()
                info.renderType = RenderItemInfo.RenderType.LinkGL
                info.streamId = viewModel.remoteUserData().value!!.prepareId.toString()
                info.isLocal = true
                // TopVideo z-order keeps the local preview above the remote player, which uses
                // BottomVideo.
                cameraWidget = CameraWidget(false, info, false, true, WidgetZorder.TopVideo.ordinal)
                cameraWidget!!.attachActivity(requireActivity())
                renderSurface?.screenSurface?.apply {
                    RenderManager.addWidget(cameraWidget!!, this, cameraLayout, DisplayMode.CLIP)
                }
                scheduleBeautyApply()
            }
        } else {
            if (cameraWidget != null) {
                RenderManager.removeWidget(cameraWidget, true)
                cameraWidget = null
            }
        }
    }

    fun scheduleBeautyApply() {
        // After 200 ms the defaults are applied to whatever cameraWidget holds at that time; if it
        // is null, nothing happens.
        ThreadUtils.postDelayed({ applyBeautyDefaults() }, 200)
    }

    private fun applyBeautyDefaults() {
        val map = ArrayMap<Any, Float>()
        val defaults = FaceBeautyConfig.getDefaultFaceBeautyMap()
        // Each value must be a Double or null. Null becomes 0.0f and 0.5 becomes 0.5f; any other
        // type throws ClassCastException.
        for ((k, v) in defaults) {
            map[k] = ((v as Double?) ?: 0.0).toFloat()
        }
        cameraWidget?.setBeautyParams(map)
    }

    // Shows the given image over the camera preview, or removes it when null
    fun showFaceImage(bitmap: Bitmap?) {
        if (bitmap != null) {
            // A newer image replaces the one still shown.
            imageWidget?.let { cameraWidget?.removeImageWidget(it, true) }
            imageWidget =
                ImageWidget(bitmap, true, true, true, false, WidgetZorder.TopVideo.ordinal)
            // The sub-z-order places the image within the camera widget's own layers.
            imageWidget!!.setSubZorder(CameraWidgetSubZorder.CameraPreviewImage.ordinal)
            renderSurface?.screenSurface?.apply {
                cameraWidget?.addImageWidget(imageWidget!!, this)
            }
        } else {
            imageWidget?.apply {
                cameraWidget?.removeImageWidget(this, true)
            }
            imageWidget = null
        }
    }

    private fun showNoticeMessage(fragment:BaseLinkRoomFragment,notice: Violation.NoticeMessage) {
        // Any open dialog is dismissed first. A pop-up then opens a new dialog, a toast shows the
        // text or an empty string, and any other style shows nothing.
        dialog?.dismiss()
        if (notice.getNoticeStyle() == Violation.NoticeStyle.NOTICE_STYLE_POP_UP) {
            fragment.activity?.apply {
                dialog = NoticeDialog(this) {}.setMessage(notice.getText())
                dialog?.show()
            }
        } else if (notice.getNoticeStyle() == Violation.NoticeStyle.NOTICE_STYLE_TOAST) {
            ToastUtils.show(notice.getText() ?: "")
        }
    }

    private fun showShadeMessage(shade: Violation.LinkShadeMessage, fragment: BaseLinkRoomFragment) {
        // Every non-toast style opens a dialog.
        if (shade.getNoticeStyle() == Violation.NoticeStyle.NOTICE_STYLE_TOAST) {
            ToastUtils.show(shade.getMsg() ?: "")
        } else {
            fragment.activity?.apply {
                dialog?.dismiss()
                dialog = NoticeDialog(this) {}.setMessage(shade.getMsg())
                dialog?.show()
            }
        }
        // Whatever the style, the face is covered, and any pending hide is replaced so the latest
        // shade's timer wins. For example, a duration of 5 hides the image after 5000 ms.
        showFaceImage(BitmapFactory.decodeResource(ContextHolder.getContext().resources, R.drawable.linkui_hide_face_image))
        ThreadUtils.removeCallbacks(hideFaceImageRunnable)
        ThreadUtils.postDelayed(hideFaceImageRunnable, (shade.getDuration() * 1000).toLong())
    }

    fun showOppositeStream() {
        // Looked up by the opposite uid. If no widget exists yet, nothing is shown; onUserJoined
        // creates it later.
        playerWidget = RenderManager.findWidget(viewModel.oppositeUid().toString())
        LinkLogger.log("oppositeStreamRestore" , "prepareId = ${viewModel.remoteUserData().value!!.prepareId} playerWidget =  ${playerWidget}" )
        if (playerWidget == null) return
        // The local preview is moved to the subclass layout before the player is added in
        // playerLayout.
        showCameraLayout(getPlayerLayout())
        renderSurface?.screenSurface?.apply {
            RenderManager.addWidget(playerWidget!!, this, playerLayout, DisplayMode.CLIP)
        }
    }

    fun showCameraLayout(layout: Rect) {
        LogUtils.debug("BaseLinkRoomFragment", "showCameraLayout $layout")
        // Stored even when there is no widget, so a widget created later is added with this rect.
        cameraLayout = layout
        cameraWidget?.let { widget ->
            renderSurface?.screenSurface?.apply {
                RenderManager.updateWidgetLayout(widget, layout, this, DisplayMode.CLIP)
            }
        }
    }

    override fun onUserOffline(uid: Int , reason: Int) {
        super.onUserOffline(uid, reason)
        LinkLogger.log("onUserOffline " , "prepareId = ${viewModel.remoteUserData().value!!.prepareId} uid = $uid   myUidLink =${viewModel.myUidLink}  playerWidget uid  = ${playerWidget?.uid} " )
        // The local user's own uid is ignored. The remote side leaving hangs up unless the link is
        // already in QUIT.
        if (uid == viewModel.myUidLink) return
        if (viewModel.linkState().value?.second != LinkType.TYPE_LINK_QUIT) {
            viewModel.hangUp("通话结束")
        }
    }

    override fun onUserJoined(uid: Int , elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        LinkLogger.log("onUserJoined " , "prepareId = ${viewModel.remoteUserData().value!!.prepareId} uid = $uid   myUidLink =${viewModel.myUidLink}  playerWidget uid  = ${playerWidget?.uid} " )
        // Only the permission log is moved to the UI thread; widget handling below runs on the
        // thread that delivers the callback.
        ThreadUtils.runOnUi { notifyUserJoined() }
        if (uid == viewModel.myUidLink) {
            LogUtils.debug("BaseLinkRoomFragment", "uid$uid  viewModel.myUidLink ${viewModel.myUidLink} ")
            return
        }

        // If the same uid joins again, the existing player is kept; a different uid replaces it.
        if (playerWidget != null) {
            if (playerWidget!!.uid == uid.toString()) {
                return
            }
            RenderManager.removeWidget(playerWidget, true)
            playerWidget = null
        }
        val info = RenderItemInfo()
        info.renderType = RenderItemInfo.RenderType.PlayerLink
        info.streamId = uid.toString()
        playerWidget = PlayerWidget(info, false, false, WidgetZorder.BottomVideo.ordinal)
        renderSurface?.screenSurface?.apply {
            RenderManager.addWidget(playerWidget!!, this, playerLayout, DisplayMode.CLIP)
        }
    }

    fun playAudio(filename: String , loop: Boolean) {
        LogUtils.debug("BaseLinkRoomFragment", "playAudio $filename  loop=$loop")
        // The asset is copied into the audio directory on every call before playing. If
        // getInstance returns null, nothing plays.
        val absolutePath = File(AssetFileUtils.getAudioDir(), filename).absolutePath
        AssetFileUtils.copyAssetFile(ContextHolder.getContext(), filename, absolutePath)
        AudioPlayer.getInstance()?.apply {
            setDataSource(absolutePath)
            setLooping(loop)
            this.start()
        }
    }

    fun stopAudio() {
        AudioPlayer.release()
    }

    fun releaseLinkResources() {
        // Both widgets are removed, then every widget the manager still holds, and the pending
        // audio stop and face-image hide are cancelled.
        RenderManager.removeWidget(playerWidget, true)
        RenderManager.removeWidget(cameraWidget, true)
        playerWidget = null
        cameraWidget = null
        RenderManager.removeAllWidgets(true)
        stopAudio()
        ThreadUtils.removeCallbacks(stopAudioRunnable)
        ThreadUtils.removeCallbacks(hideFaceImageRunnable)
    }
}
