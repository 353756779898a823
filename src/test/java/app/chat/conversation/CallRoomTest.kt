package app.chat.conversation

import android.Manifest
import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.chat.config.AppConfig
import app.chat.user.UserSession
import app.chat.util.MessageType
import app.startBackend
import app.waitUntil
import backend.BackendServer
import backend.answer
import backend.push
import center.link.message.notice.Violation
import com.abc.LinkType
import com.abc.common.AudioPlayer
import com.abc.rtc.RtcEventManager
import com.abc.video.render.manager.RenderManager
import com.abc.videorenderlib.info.RemoteUserData
import core.CallNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.fenlenia.jiaoyou.ui.activity.UserLinkRoomActivity
import tv.fenlenia.jiaoyou.ui.fragment.UserLinkRoomFragment
import xunyou.jianjia.com.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallRoomTest {
    private val state get() = BackendServer.state
    private val context get() = AppConfig.getContext()
    private lateinit var controller: ActivityController<UserLinkRoomActivity>
    private val activity get() = controller.get()
    private val room get() = activity.supportFragmentManager.findFragmentById(android.R.id.content) as UserLinkRoomFragment
    /**
     * linkState holds a pair whose second part is the current LinkType; the !! fails the test if
     * no state has been set yet.
     */
    private val linkType get() = room.viewModel.linkState().value!!.second
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() {
        // Every test must have called open, since controller is lateinit. Tearing down the
        // activity, the widgets and the player keeps one test's room, renders and sounds from
        // reaching the next.
        controller.pause().stop().destroy()
        RenderManager.removeAllWidgets(true)
        AudioPlayer.release()
        UserSession.logout()
    }

    private fun open(intent: Intent) {
        controller = Robolectric.buildActivity(UserLinkRoomActivity::class.java, intent).setup()
    }

    /** A video call to 2001 in link 1, opened as the app opens it, once it rings as call 1. */
    private fun call() {
        state.links.add(1001L to 2001L)
        CallNavigator.instance.startCall(2, LinkType.TYPE_LINK_CALL, 1001, 2, 2001, "小雨", 2, "", 25, 1, true, "room-1", "channel-1")
        // startCall only starts the activity; the test takes the started intent from the shadow
        // application and builds it with setup.
        open(shadowOf(context as Application).nextStartedActivity)
        // The room gets its call id from the server after opening, so the test waits for it before
        // going on.
        waitUntil { room.viewModel.linkInfo.value!!.callId == 1L }
    }

    private fun linked() {
        call()
        // Makes the server answer call 1, which the room must see as the link turning linked.
        BackendServer.answer(1)
        waitUntil { linkType == LinkType.TYPE_LINK_LINKED }
    }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aCallOpensTheRoomCallingWithTheRingAndTheCamera() {
        call()
        assertEquals(LinkType.TYPE_LINK_CALL, linkType)
        assertEquals(2001L, state.calls[1]!!.to)
        val player = AudioPlayer.current!!
        assertTrue(player.source!!.endsWith("ring.m4a") && player.loop && player.playing)
        assertTrue(room.cameraWidget!! in RenderManager.widgets)
        assertEquals("正在呼叫…", activity.findViewById<TextView>(R.id.link_state).text)
    }

    @Test
    fun answeredItStopsTheRingAfterTheAnswerSound() {
        linked()
        val player = AudioPlayer.current!!
        // answer.m4a plays once, without looping. It is still playing at 999 ms and released at
        // 1000 ms, so the answer sound is cut after exactly one second of looper time.
        assertTrue(player.source!!.endsWith("answer.m4a") && !player.loop && player.playing)
        idle(999)
        assertTrue(player.playing)
        idle(1)
        assertNull(AudioPlayer.current)
        assertFalse(player.playing)
    }

    @Test
    fun backWhileCallingCancelsByCallIdAndQuits() {
        call()
        back()
        // Back while calling needs no confirmation. The call is cancelled, the link quits, a toast
        // shows, the activity finishes and every render widget is removed.
        waitUntil { state.calls[1]!!.state == "cancelled" }
        assertEquals(LinkType.TYPE_LINK_QUIT, linkType)
        assertEquals("通话已取消", toast)
        assertTrue(activity.isFinishing)
        assertTrue(RenderManager.widgets.isEmpty())
    }

    @Test
    fun backWhileLinkedAsksToConfirmThenHangsUpByLinkId() {
        linked()
        back()
        // Back alone does not hang up; the link stays linked until the dialog's positive button is
        // pressed. After that, exactly one request, quit for link 1, reaches the server.
        assertEquals(LinkType.TYPE_LINK_LINKED, linkType)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { state.calls[1]!!.state == "ended" }
        assertEquals(listOf("quit 1"), state.callRequests)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWhileWaitingRejectsAndFallsBackToCancelWhenTheRejectFails() {
        val incoming = RemoteUserData(LinkType.TYPE_LINK_WAIT_ANSWER.ordinal, oppositeId = 2001, linkId = 5, callId = 9)
        open(Intent(context, UserLinkRoomActivity::class.java).putExtra("key_receiver", incoming))
        back()
        waitUntil { "quit 5" in state.callRequests }
        // An incoming call with link 5 and call 9. Per the test's name the reject fails, so the
        // room falls back to cancel and then quits the link, in exactly this order.
        assertEquals(listOf("reject 9", "cancel 9", "quit 5"), state.callRequests)
        assertEquals(LinkType.TYPE_LINK_QUIT, linkType)
    }

    @Test
    fun theSpeakerToggleFlipsAndShowsItsTip() {
        call()
        val audio = context.getSystemService(AudioManager::class.java)
        click(R.id.link_speaker)
        assertEquals("已选择听筒播放", toast)
        // The speaker starts on. The first click turns both the view-model flag and the
        // AudioManager speakerphone off; the second click turns both back on.
        assertFalse(room.viewModel.linkInfo.value!!.isSpeakerOn || audio.isSpeakerphoneOn)
        click(R.id.link_speaker)
        assertEquals("已选择扬声器播放", toast)
        assertTrue(room.viewModel.linkInfo.value!!.isSpeakerOn && audio.isSpeakerphoneOn)
        assertTrue(activity.findViewById<View>(R.id.link_speaker).isSelected)
    }

    private fun shade(linkId: Long) = Violation.LinkShadeMessage.newBuilder().setLinkId(linkId).setMsg("请露出面部")
        .setNoticeStyle(Violation.NoticeStyle.NOTICE_STYLE_TOAST).setDuration(3).build()

    @Test
    fun aShadeNoticeForThisLinkShowsTheFaceImageForItsDuration() {
        call()
        val camera = room.cameraWidget!!
        BackendServer.push(1001, MessageType.shadeMessageType(), shade(2))
        // A shade for link 2 is ignored because the room's link is 1. Each assert follows its push
        // without waiting, so a push must be handled on the spot.
        assertTrue(camera.images.isEmpty())
        BackendServer.push(1001, MessageType.shadeMessageType(), shade(1))
        assertEquals(1, camera.images.size)
        assertEquals("请露出面部", toast)
        // A duration of 3 means 3000 ms: the image is still there at 2999 ms and gone at 3000 ms.
        idle(2999)
        assertEquals(1, camera.images.size)
        idle(1)
        assertTrue(camera.images.isEmpty())
        // a second shade while the first shows replaces its image
        BackendServer.push(1001, MessageType.shadeMessageType(), shade(1))
        BackendServer.push(1001, MessageType.shadeMessageType(), shade(1))
        // Two pushes still leave one image, and it is gone 3000 ms after them.
        assertEquals(1, camera.images.size)
        idle(3000)
        assertTrue(camera.images.isEmpty())
    }

    @Test
    fun aRecreatedViewStillShowsGiftsAndHearsTheLinksMessagesAndEvents() {
        linked()
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        val fragment = room
        // Detaching and re-attaching destroys and recreates the fragment's view while the fragment
        // object stays the same. The shade and the remote user's offline event must still reach it
        // afterwards.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        BackendServer.push(1001, MessageType.shadeMessageType(), shade(1))
        assertEquals(1, fragment.cameraWidget!!.images.size)
        RtcEventManager.userOffline(2001)
        waitUntil { state.calls[1]!!.state == "ended" }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTheCallsDataTheRoomClosesUnopened() {
        open(Intent(context, UserLinkRoomActivity::class.java))
        // An intent without call data makes the activity finish during setup.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRemoteUserLeavingEndsTheCallOnce() {
        linked()
        // An offline event for the local user's own id leaves the link as it is. Only 2001 leaving
        // ends it, and a repeated event sends no second quit.
        RtcEventManager.userOffline(1001)
        assertEquals(LinkType.TYPE_LINK_LINKED, linkType)
        RtcEventManager.userOffline(2001)
        RtcEventManager.userOffline(2001)
        waitUntil { state.calls[1]!!.state == "ended" }
        assertEquals(listOf("quit 1"), state.callRequests)
        assertEquals("通话结束", toast)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aReportFromTheRoomReachesTheServer() {
        call()
        // Finds dialog entries by visible text: pick clicks the first TextView in the latest
        // dialog's view tree whose text matches exactly.
        fun pick(text: String) {
            fun find(v: View): View? = if (v is TextView && v.text == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        }
        click(R.id.link_report)
        pick("举报")
        pick("色情低俗")
        // Waits both for the server to store one report and for the success toast, since the two
        // arrive separately.
        waitUntil { state.reports.size == 1 && toast == "举报成功" }
        assertEquals(2001L, state.reports[0].uid)
        assertEquals("色情低俗", state.reports[0].content)
    }
}
