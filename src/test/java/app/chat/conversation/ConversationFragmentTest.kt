/*
 * Drives the home conversation tab against the test backend, with chats seeded straight into the
 * Room database of uid 1001. Each test seeds rows with chatsWith, then open builds the main
 * activity, takes the tab's fragment and waits for the expected titles. Later steps act on rows,
 * the sort dialog, the pull-to-refresh layout or the fragment's view model. setUp signs in before
 * any screen is built. tearDown resets the loading dialog, session, chat queue and database so
 * that they do not carry into the next test.
 */
package app.chat.conversation

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.chat.ui.DataViewModelFactory
import app.chat.user.UserSession
import app.startBackend
import app.valbenex.MessageViewModel
import app.waitUntil
import backend.BackendServer
import backend.SeedUser
import com.abc.immessage.ImMessageInfo
import com.abc.room.ImMessageRoomDatabase
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.altaza.bean.AuchorBean
import com.altaza.ui.ImChatActivity
import core.im.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lib.common.im.chat.queue.ChatQueueManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tv.fenlenia.jiaoyou.ui.activity.StreamMainActivity
import xunyou.jianjia.com.R
import java.time.Duration

/**
 * The tall screen gives the list room to lay its rows out as children, and those attached children
 * are all that holders can see.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ConversationFragmentTest {
    /**
     * Set only by open, yet tearDown always tears it down, so every test has to call open.
     */
    private lateinit var main: ActivityController<StreamMainActivity>
    private lateinit var screen: ConversationFragment
    /**
     * A getter, so each use asks getInstance for the database of uid 1001 again.
     */
    private val store get() = ImMessageRoomDatabase.getInstance("1001")

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() {
        DialogHelper.dismissLoading()
        main.pause().stop().destroy()
        UserSession.logout()
        // An empty deque, so that rows queued by one test's clicks are not read by the next test's
        // queued().
        ChatQueueManager.setQueue(java.util.ArrayDeque())
        // Room does not let clearAllTables run on the main thread, hence the IO dispatcher.
        runBlocking(Dispatchers.IO) { store.clearAllTables() }
    }

    /** Messages from each of [uids], the first the latest. */
    private fun chatsWith(vararg uids: String) = runBlocking(Dispatchers.IO) {
        // Reversing gives the first uid the largest time: for ("2002", "2001") uid 2001 gets time
        // 1000 and uid 2002 gets time 1001, so 2002 is the latest.
        uids.reversed().forEachIndexed { i, uid ->
            store.imMessageDao().insert(ImMessageInfo(contact = uid, fromUid = uid, content = "来自$uid", status = 1, time = 1000L + i))
        }
    }

    private fun open(vararg names: String) {
        main = openHomeTab(2).first
        screen = main.get().supportFragmentManager.findFragmentByTag("tab2") as ConversationFragment
        // Waits for exactly these titles in this order, so a test goes on only once the list shows
        // the seeded chats.
        waitUntil { titles() == names.toList() }
    }

    private fun titles() = holders(screen).map { it.itemView.text(R.id.conversation_title) }

    private fun row(title: String) = holders(screen).first { it.itemView.text(R.id.conversation_title) == title }.itemView

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun viewModel() = ViewModelProvider(screen, DataViewModelFactory)[MessageViewModel::class.java]

    /**
     * Drains the queue by calling next until it returns null, so a later call sees only what was
     * queued since.
     */
    private fun queued() = generateSequence { ChatQueueManager.next() }.map { it.nickname }.toList()

    private fun swipe() = screen.requireView().findViewById<SwipeToLoadLayout>(R.id.swipe_to_load_layout)

    @Test
    fun showsTheChatsByTheTimeOfTheirLastMessage() {
        chatsWith("2002", "2001")
        open("晴天", "小雨")
        assertEquals("来自2002", row("晴天").text(R.id.conversation_last_msg))
        assertFalse(row("晴天").findViewById<View>(R.id.iv_who_see_me_red_dot).isShown)
        // Only the row of uid 2001 shows its red dot.
        assertTrue(row("小雨").findViewById<View>(R.id.iv_who_see_me_red_dot).isShown)
        assertEquals(screen.getString(R.string.message_rank_time), screen.requireView().text(R.id.tv_title))
    }

    @Test
    fun theTitleIsSelectedOnlyAfterTheScreenStaysResumed() {
        chatsWith("2001")
        open("小雨")
        val title = screen.requireView().findViewById<View>(R.id.tv_title)
        main.pause()
        // Idles past the delay while paused, and the title must still be unselected; after
        // resuming and the same wait it must be selected.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertFalse(title.isSelected)
        main.resume()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertTrue(title.isSelected)
    }

    @Test
    fun theSortButtonSwitchesToOnlineUsersFirst() {
        chatsWith("2002", "2001")
        open("晴天", "小雨")
        main.get().findViewById<View>(R.id.iv_sort_select).performClick()
        // Item 1 of the sort dialog is the online order, which moves uid 2001 above uid 2002.
        dialog().listView.performItemClick(null, 1, 1)
        waitUntil { titles() == listOf("小雨", "晴天") }
        assertEquals(screen.getString(R.string.message_rank_online), screen.requireView().text(R.id.tv_title))
    }

    @Test
    fun onlyTheOnlineOrderReloadsOnAPullAndOnlyWhenSignedIn() {
        chatsWith("2002", "2001")
        open("晴天", "小雨")
        val byTime = viewModel().timeRankData.value
        // Setting isRefreshing acts as a pull. In the time order the refresh just ends, and
        // timeRankData keeps the very same object, so nothing was reloaded.
        swipe().isRefreshing = true
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(swipe().isRefreshing)
        assertSame(byTime, viewModel().timeRankData.value)

        viewModel().selectRank(com.abc.imchatui.Constant.MsgRankType.ONLINE_RANK_TYPE)
        waitUntil { titles() == listOf("小雨", "晴天") }
        // Marking uid 2002 online on the backend is what the next pull must pick up, which flips
        // the order back.
        BackendServer.state.users[2002] = SeedUser(uid = 2002, nickname = "晴天", gender = 2, online = true)
        swipe().isRefreshing = true
        waitUntil { titles() == listOf("晴天", "小雨") && !swipe().isRefreshing }

        UserSession.logout()
        val online = viewModel().onlineRankData.value
        swipe().isRefreshing = true
        // Signed out, the pull ends at once without any idling, and onlineRankData is left as it
        // was.
        assertFalse(swipe().isRefreshing)
        assertSame(online, viewModel().onlineRankData.value)
        // Picks item 0 and then item 1 while signed out. The title still names the time order
        // afterwards, so the online choice does not take effect.
        for (choice in 0..1) {
            main.get().findViewById<View>(R.id.iv_sort_select).performClick()
            dialog().listView.performItemClick(null, choice, 0)
        }
        assertEquals(screen.getString(R.string.message_rank_time), screen.requireView().text(R.id.tv_title))
    }

    @Test
    fun aLongPressDeletesTheChatOnceConfirmed() {
        chatsWith("2002", "2001")
        open("晴天", "小雨")
        row("晴天").performLongClick()
        // Item 0 of the long-press menu leads to a confirmation, and its positive button does the
        // deletion.
        dialog().listView.performItemClick(null, 0, 0)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { titles() == listOf("小雨") }
        // The chat is gone from the database too, not just from the list.
        assertEquals(listOf("2001"), runBlocking(Dispatchers.IO) { store.imMessageDao().lastMessageList().map { it.contact } })

        row("小雨").performLongClick()
        dialog().listView.performItemClick(null, 0, 0)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting the last chat leaves the list empty and shows the empty view.
        waitUntil { screen.requireView().findViewById<View>(R.id.message_empty).isShown }
    }

    @Test
    fun aClickOpensTheChatAndQueuesAtMostMaxSizeOfTheRowsAfterIt() {
        chatsWith("3003", "3002", "3001", "2002", "2001")
        // Uids 3001 to 3003 show their uid as the title, while 2001 and 2002 show their seeded
        // nicknames.
        open("3003", "3002", "3001", "晴天", "小雨")
        row("3003").performClick()
        val chat = shadowOf(main.get()).nextStartedActivity
        assertEquals(ImChatActivity::class.java.name, chat.component!!.className)
        assertEquals("3003", chat.getParcelableExtra<AuchorBean>(ImChatActivity.USER)!!.uid)
        // With a maximum of 3, clicking row 0 of five queues rows 1 to 3 in list order and leaves
        // row 4 out.
        assertEquals(3, ChatQueueManager.maxSize())
        assertEquals(listOf("3002", "3001", "晴天"), queued())

        // From the fourth row only one row follows, so only that row is queued; clicking the last
        // row queues nothing.
        row("晴天").performClick()
        assertEquals(listOf("小雨"), queued())
        row("小雨").performClick()
        assertNull(ChatQueueManager.next())
    }
}
