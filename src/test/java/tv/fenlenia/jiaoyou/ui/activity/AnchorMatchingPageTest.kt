/*
 * Robolectric tests of the matching flow opened from the home tab: the small waiting window,
 * dialling a user the backend finds, and how matching recovers after a join, quit, cancel, reject
 * or 30 s without an answer. The matching view model is a process-wide singleton, and message
 * listeners outlive each test. setUp therefore releases the model and drops other tests' pages
 * before building the main activity, and tearDown drains pending requests and resets the model.
 * Tests steer the backend by editing its state under the BackendServer lock and read back the
 * links and matchings it records.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.chat.conversation.RecommendFragment
import app.chat.conversation.resetClickGuard
import app.chat.message.MessageManager
import app.chat.user.UserSession
import app.startBackend
import app.valbenex.MatchingViewModel
import app.waitUntil
import backend.BackendServer
import backend.SeedUser
import backend.cancelLink
import backend.joinLink
import backend.quitLink
import backend.rejectLink
import feature.match.core.model.matching.MatchingInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import xunyou.jianjia.com.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnchorMatchingPageTest {
    /**
     * Shared singleton whose matching info, small-window flag and prepare message carry over
     * between tests unless reset.
     */
    private val vm = MatchingViewModel.getInstance()
    private val state get() = BackendServer.state
    private lateinit var main: ActivityController<StreamMainActivity>

    @Before
    fun setUp() {
        startBackend()
        // Resets the click guard before any open call so its state from an earlier test does not
        // reach this one.
        resetClickGuard()
        UserSession.login("1001", gender = 1)
        forgetOtherPages()
        // The process lifecycle is set to resumed before the activity is built, so foreground
        // checks see the app as open. tearDown lowers it back to created.
        foreground(Lifecycle.State.RESUMED)
        main = Robolectric.buildActivity(StreamMainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        main.pause().stop().destroy()
        // lets the requests still under way end here, not in the next test, and then clears what they set
        repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        vm.matchingInfo.value = MatchingInfo()
        vm.setSmallWindow(false)
        vm.setLinkPrepareMessage(null)
        foreground(Lifecycle.State.CREATED)
        UserSession.logout()
    }

    /** Other tests' launchers stay alive in this JVM: their pages would answer too. */
    @Suppress("UNCHECKED_CAST")
    private fun forgetOtherPages() {
        vm.release()
        // The manager's private listeners map, one list per event key, is reached by reflection,
        // and only AnchorMatchingPage entries are removed from each list.
        val listeners = MessageManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        (listeners.get(MessageManager.instance) as Map<Int, MutableList<Any>>).values.forEach { it.removeAll { l -> l is AnchorMatchingPage } }
    }

    private fun foreground(at: Lifecycle.State) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = at
    }

    /** Opens matching as the home banners do. */
    private fun open(video: Boolean) = (main.get().supportFragmentManager.findFragmentByTag("tab0") as RecommendFragment).startMatching(video)

    private fun view(id: Int) = main.get().findViewById<View>(id)

    private fun status() = (view(R.id.tv_matching_status) as TextView).text.toString()

    /** Waits for the next dial of a found user, with matching paused, and returns its prepare id. */
    private fun dialled(after: Long = 0): Long {
        // A dial counts as new only when its prepare id exceeds after, so passing the previous id
        // skips the dial already seen. autoMatchingSwitch being false is the paused state the dial
        // must leave behind.
        waitUntil { (vm.linkPrepareMessage?.linkPrepareId ?: 0) > after && !vm.matchingInfo.value!!.autoMatchingSwitch }
        return vm.linkPrepareMessage!!.linkPrepareId
    }

    /**
     * Blocking 2001 for 1001 is how these tests leave the backend nobody to find. The edit is made
     * under the BackendServer lock, like every change to state here while the server runs.
     */
    private fun noUserToFind() = synchronized(BackendServer) { state.blocks.add(1001L to 2001L) }

    /** The server's "not got" answers that the page has heard. */
    private fun notFound() = ShadowLog.getLogsForTag("RemoteLogger").count { it.msg.startsWith("getSingeMatchingUser: match Not found") }

    /**
     * About a second of real time, idling the main looper every 10 ms so answers that arrive
     * meanwhile are handled.
     */
    private fun waitASecond() = repeat(100) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun openingVideoMatchingShowsTheSmallWindowWaitingAndBackClosesIt() {
        noUserToFind()
        open(true)
        waitUntil { vm.matchingInfo.value!!.isOpenMatching }
        assertEquals(View.VISIBLE, view(R.id.matching_small_view).visibility)
        assertEquals("视频速配 等待中...", status())
        // while nobody can be dialled the server holds the query: at most two in a second
        waitASecond()
        val answers = notFound()
        assertTrue(answers <= 1)

        view(R.id.tv_btn_back).performClick()
        assertEquals(View.GONE, view(R.id.matching_small_view).visibility)
        // Closing must end matching 1 on the server, after which its held query answers one last
        // time.
        waitUntil { 1L in state.matchingsEnded && notFound() == answers + 1 }
    }

    @Test
    fun aUserWhoComesOnlineWhileMatchingWaitsIsDialled() {
        noUserToFind()
        open(true)
        waitUntil { vm.matchingInfo.value!!.isOpenMatching }
        waitASecond()
        // A user who comes online while matching waits must be dialled without reopening matching.
        synchronized(BackendServer) { state.users[2003L] = SeedUser(uid = 2003, gender = 2, online = true) }
        dialled()
        assertEquals(listOf(1001L to 2003L), state.links)
    }

    @Test
    fun aFoundUserIsDialledAndAJoinWithItsPrepareIdStartsTheLinkAndClosingItRecoversMatching() {
        open(true)
        val id = dialled()
        assertEquals(listOf(1001L to 2001L), state.links)
        assertEquals(setOf(1L), state.matchingsEnded)

        // A join carrying a different prepare id is ignored and leaves the dial pending. Only the
        // matching id clears it and starts the link room.
        BackendServer.joinLink(id + 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(vm.linkPrepareMessage)
        BackendServer.joinLink(id)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.linkPrepareMessage)
        val room = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(UserLinkRoomActivity::class.java.name, room?.component?.className)
        // Finishing the room ends the link, so matching reopens and dials again, and the server
        // records a second matching.
        Robolectric.buildActivity(UserLinkRoomActivity::class.java, room).setup().apply { get().finish() }.pause().stop().destroy()
        dialled(id)
        assertEquals(2, state.matchings.size)
    }

    @Test
    fun aQuitCancelOrRejectOfTheDialRecoversMatching() {
        open(true)
        var id = 0L
        // Each answer is tried on its own fresh dial. After answer i, matching has restarted i + 1
        // times, so the server holds i + 2 matchings.
        listOf<(Long) -> Unit>({ BackendServer.quitLink(it) }, { BackendServer.cancelLink(it) }, { BackendServer.rejectLink(it) })
            .forEachIndexed { i, answer ->
                id = dialled(id)
                answer(id)
                waitUntil { state.matchings.size == i + 2 }
            }
        dialled(id)
        // Every restart reopened video matching for 1001, since the second value of each pair is
        // the video flag.
        assertTrue(state.matchings.all { it == 1001L to true })
    }

    @Test
    fun aRejectedDialsNoAnswerTimeoutLeavesTheRecoveredMatchingOpen() {
        open(true)
        val id = dialled()
        // Blocking before the reject leaves the reopened matching nobody to dial, so it stays open
        // and waiting.
        noUserToFind()
        BackendServer.rejectLink(id)
        waitUntil { state.matchings.size == 2 && vm.matchingInfo.value!!.run { isOpenMatching && autoMatchingSwitch } }
        // Advancing past the 30 s no-answer time must not close the matching the reject reopened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(vm.matchingInfo.value!!.isOpenMatching)
        val answers = notFound()
        view(R.id.tv_btn_back).performClick()
        waitUntil { notFound() == answers + 1 }
    }

    @Test
    fun noAnswerIn30sRecoversMatching() {
        open(true)
        val id = dialled()
        // At 29 s only the first matching exists. The next second crosses the 30 s limit and
        // matching restarts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(1, state.matchings.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialled(id)
        assertEquals(2, state.matchings.size)
    }

    @Test
    fun switchingModesClosesTheOpenOneFirstWithItsToast() {
        open(true)
        val id = dialled()
        // Opening voice while video matching runs closes video first, with a toast and a close log
        // naming start id 1.
        open(false)
        assertEquals("视频速配等待小窗已关闭", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowLog.getLogsForTag("RemoteLogger").any { it.msg == "closeMatching: isVideo = true startId = 1" })
        dialled(id)
        assertTrue(vm.matchingInfo.value!!.run { isOpenMatching && !isVideo })
        assertEquals(listOf(1001L to true, 1001L to false), state.matchings)
    }

    @Test
    fun matchingTheServerEndedIsClosedHere() {
        noUserToFind()
        open(true)
        waitUntil { vm.matchingInfo.value!!.isOpenMatching }
        // Marking matching 1 ended on the server must make the page close its own matching.
        synchronized(BackendServer) { state.matchingsEnded.add(1L) }
        waitUntil { !vm.matchingInfo.value!!.isOpenMatching }
        assertEquals(View.GONE, view(R.id.matching_small_view).visibility)
    }
}
