/*
 * Checks, under Robolectric, the two actions a call-record row offers, the detail click and the
 * call click, each driven through CallRecordClickHandler with one audio-mode record for receiver
 * 2001. setUp starts the local backend and signs in user 1001 before each test, and logout ends
 * the session after, so every test begins signed in as the same caller. The detail test reads the
 * next intent the activity started. The call test first polls for the room intent to appear, then
 * checks both the link the backend recorded and the call data the room intent carries.
 */
package app.chat.opposite

import android.view.View
import app.SourceTracker
import app.chat.conversation.OppositeFragmentArgs
import app.chat.user.UserSession
import app.startBackend
import app.waitUntil
import backend.BackendServer
import com.abc.videorenderlib.info.RemoteUserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.data.entity.SealedCallRecordItem.CallRecordItem
import tv.fenlenia.jiaoyou.data.entity.SealedCallRecordItem.ReceiverInfo
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import tv.fenlenia.jiaoyou.ui.activity.StreamMainActivity
import tv.fenlenia.jiaoyou.ui.activity.UserLinkRoomActivity

@RunWith(RobolectricTestRunner::class)
class CallRecordActionsTest {
    /**
     * Views are created on this activity, so intents the handlers start land in its shadow's list
     * of started activities.
     */
    private val activity = Robolectric.buildActivity(StreamMainActivity::class.java).setup().get()
    /**
     * Receiver 2001 in audio mode; the call test checks this mode as a disabled video flag.
     */
    private val record = CallRecordItem(ReceiverInfo(2001, 2, "小雨", 2, "https://img.example/2001/a.jpg", 25), CallRecordItem.MODE.MODE_AUDIO)

    @Before
    fun setUp() {
        startBackend()
        // 1001 is the caller id expected in the link the backend records.
        UserSession.login("1001")
    }

    @After
    fun logout() = UserSession.logout()

    @Test
    fun aDetailClickSetsTheSourceAndOpensTheUsersPage() {
        CallRecordClickHandler().onDetailClick(View(activity), record)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(NaviHostActivity::class.java.name, page.component!!.className)
        // The user's page is a NaviHostActivity, and the target user id travels inside a
        // navigation args bundle under fragment_args.
        assertEquals(2001, OppositeFragmentArgs.fromBundle(page.getBundleExtra("fragment_args")!!).userId)
        // The detail click also sets the source tag to record, read back from SourceTracker.
        assertEquals("record", SourceTracker.getSource())
    }

    @Test
    fun aCallClickRequestsACallAndOpensTheRoom() {
        CallRecordClickHandler().onCallClick(View(activity), record)
        // The room starts asynchronously, so the test polls with peek, which leaves the intent in
        // place for the next line to consume.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val room = shadowOf(activity).nextStartedActivity
        assertEquals(UserLinkRoomActivity::class.java.name, room.component!!.className)
        // Exactly one link request, from 1001 to 2001, reached the backend.
        assertEquals(listOf(1001L to 2001L), BackendServer.state.links)
        // The room receives the call as a serializable RemoteUserData under key_receiver; link id
        // 1 and channel-1 are the values the backend returns for this link.
        val call = room.getSerializableExtra("key_receiver") as RemoteUserData
        assertEquals(2001L, call.oppositeId)
        assertEquals(1L, call.linkId)
        assertEquals("channel-1", call.channelId)
        // The audio-mode record yields a call with video off.
        assertFalse(call.isVideoEnabled)
    }
}
