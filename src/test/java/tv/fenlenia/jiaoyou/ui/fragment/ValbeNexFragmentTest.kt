/*
 * Robolectric tests of the profile page that FragmentType.OPPOSITE_PAGE_TYPE opens for another
 * user, run as user 1001 against the in-process BackendServer. Each test calls open(), which
 * returns once the nickname is shown and the server has recorded the page's dot for (1001, uid).
 * The test then drives the page's buttons and menu dialogs and checks views, toasts, started
 * activities and the pairs the server stored in state. tearDown logs out and empties both users'
 * message databases, so messages delivered in one test are gone in the next.
 */
package tv.fenlenia.jiaoyou.ui.fragment

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.chat.SayHelloPrefs
import app.chat.conversation.OppositeFragmentArgs
import app.await
import app.chat.user.UserSession
import app.openPage
import app.startBackend
import app.valbenex.ValbeNexViewModel
import app.waitUntil
import backend.BackendServer
import com.abc.room.ImMessageRoomDatabase
import com.altaza.FragmentType
import com.altaza.imchat.bean.MsgPayType
import com.altaza.ui.ImChatActivity
import core.chat.FreeCardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import tv.fenlenia.jiaoyou.ui.activity.UserLinkRoomActivity
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class ValbeNexFragmentTest {
    /**
     * A getter rather than a stored value, so each access reads whatever BackendServer.state holds
     * now; reset() assigns a new BackendState object.
     */
    private val state get() = BackendServer.state

    /** The messages user 2001 has received from 1001. */
    private fun delivered() = ImMessageRoomDatabase.getInstance("2001").imMessageDao().messages("1001").await()!!
    /**
     * Assigned only by open(), so any helper that touches page throws if a test calls it before
     * open().
     */
    private lateinit var page: NaviHostActivity

    @Before
    fun setUp() {
        startBackend()
        // Every test acts as 1001, which is why each asserted server pair starts with 1001L.
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() {
        UserSession.logout()
        // Running on Dispatchers.IO keeps clearAllTables off the main thread, where Room refuses
        // it. 2001's store must be cleared too, because delivered() reads the receiver's copy.
        runBlocking(Dispatchers.IO) { listOf("1001", "2001").forEach { ImMessageRoomDatabase.getInstance(it).clearAllTables() } }
    }

    private fun open(uid: Long = 2001) {
        page = openPage(FragmentType.OPPOSITE_PAGE_TYPE, OppositeFragmentArgs(uid.toInt()).toBundle())
        // Both conditions are needed: a filled nickname alone does not show that the page's dot
        // call reached the server. With the default uid, this waits for (1001, 2001) in pageDots.
        waitUntil { text(R.id.nickname_view).isNotEmpty() && (1001L to uid) in state.pageDots }
    }

    /**
     * The cast throws ClassCastException if another navigation destination is primary.
     */
    private fun fragment() = page.supportFragmentManager.findFragmentById(R.id.navi_host_container)!!
        .childFragmentManager.primaryNavigationFragment as ValbeNexFragment

    /**
     * Both !! throw NullPointerException until the user info has loaded.
     */
    private fun user() = ViewModelProvider(fragment())[ValbeNexViewModel::class.java].userInfo.value!!.data!!

    private fun view(id: Int): View = page.findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun click(id: Int) = view(id).performClick()
    /**
     * Gives null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Clicks the row of the open menu dialog with [text]. */
    private fun pick(text: String) {
        // Depth-first over children in order, stopping at the first TextView whose text equals the
        // label.
        fun find(v: View): View? = if (v is TextView && v.text == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // If no row carries the label, the !! throws, which fails the test.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    /**
     * Compares the icon by the resource id Robolectric records for the drawable, not by its
     * pixels.
     */
    private fun followIcon() = shadowOf((view(R.id.follow_button) as TextView).compoundDrawablesRelative[0]).createdFromResId

    @Test
    fun showsTheServersProfile() {
        open()
        assertEquals("小雨", text(R.id.nickname_view))
        assertEquals("2001", text(R.id.uid_view))
        assertEquals("爱看书", text(R.id.desc_view))
        assertEquals("25", text(R.id.gender_age_view))
        assertEquals(10, (view(R.id.base_info_view) as ViewGroup).childCount)
        // follows starts empty, so the page first shows the unfollow icon.
        assertEquals(R.drawable.icon_btn_unfollow, followIcon())
        assertEquals(View.VISIBLE, view(R.id.message_layout).visibility)
    }

    @Test
    fun followThenUnfollow() {
        open()
        click(R.id.follow_button)
        waitUntil { toast() == "关注成功" }
        assertTrue((1001L to 2001L) in state.follows)
        assertEquals(R.drawable.icon_btn_follow, followIcon())
        click(R.id.follow_button)
        // The second click must undo the first: the pair leaves follows and the icon goes back.
        waitUntil { toast() == "取消关注" }
        assertFalse((1001L to 2001L) in state.follows)
        assertEquals(R.drawable.icon_btn_unfollow, followIcon())
    }

    @Test
    fun blockAsksToConfirmUnblockDoesNot() {
        open()
        click(R.id.black_button)
        pick("拉入黑名单")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The menu pick alone must not block; only the confirm button sends the request.
        assertTrue(state.blocks.isEmpty())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { (1001L to 2001L) in state.blocks && user().isBlack }

        click(R.id.black_button)
        pick("移出黑名单")
        // Unblocking needs no confirmation dialog; the pick alone clears the block.
        waitUntil { state.blocks.isEmpty() && !user().isBlack }
    }

    @Test
    fun aFailedBlockLeavesTheStatus() {
        open()
        // With 2001 gone, the server's user() lookup throws NoSuchElementException, which the
        // server returns as NOT_FOUND. The test then waits for that error to be logged under
        // ErrorReporter and checks that isBlack stays false.
        state.users.remove(2001L)
        click(R.id.black_button)
        pick("拉入黑名单")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowLog.getLogsForTag("ErrorReporter").any { "NOT_FOUND" in it.msg } }
        assertFalse(user().isBlack)
    }

    @Test
    fun reportsAListedAndAFreeTextReason() {
        open()
        click(R.id.black_button)
        pick("举报")
        pick("广告骚扰")
        waitUntil { state.reports.size == 1 }
        // A listed reason sends its own label as the content.
        assertEquals(1, state.reports[0].reason)
        assertEquals("广告骚扰", state.reports[0].content)

        click(R.id.black_button)
        pick("举报")
        // "其他" opens a text-input dialog instead of reporting at once.
        pick("其他")
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.input_dialog_text).setText("冒用他人照片")
        input.findViewById<View>(R.id.input_dialog_confirm).performClick()
        waitUntil { state.reports.size == 2 && toast() == "举报成功" }
        assertEquals(5, state.reports[1].reason)
        assertEquals("冒用他人照片", state.reports[1].content)
    }

    @Test
    fun greetingSendsTheTextMarksTheUserAndToasts() {
        open()
        click(R.id.message_layout)
        waitUntil { toast() == "搭讪成功,静候佳音" && (1001L to 2001L) in state.sayHelloMarks }
        // single() fails if none or more than one message arrived.
        val message = delivered().single()
        // The server answers with a random entry of greetingTexts, so only membership can be
        // checked.
        assertTrue(message.content in state.greetingTexts)
        assertEquals(MsgPayType.PAY_TYPE_FIXED_SAY_HELLO.value, message.payType)
        assertEquals(View.GONE, view(R.id.message_layout).visibility)
        // Reopening the page must keep the greeting button hidden.
        open()
        assertEquals(View.GONE, view(R.id.message_layout).visibility)
    }

    @Test
    fun aFreeCardPaysForTheGreetingAndARestrictedUserSendsNone() {
        FreeCardManager.instance.getCardInfo("1001").remainingCount = 1
        // The finally block puts the shared FreeCardManager count back to 0 even when an assertion
        // fails.
        try {
            open()
            click(R.id.message_layout)
            waitUntil { delivered().size == 1 }
            assertEquals(MsgPayType.PAY_TYPE_USE_FREE_MESSAGE_CARD.value, delivered()[0].payType)
        } finally {
            FreeCardManager.instance.getCardInfo("1001").remainingCount = 0
        }
        // Logging in again with allowed = false restricts the same user without reopening the
        // page.
        UserSession.login("1001", gender = 1, allowed = false)
        click(R.id.message_layout)
        // Nothing signals that no send happened, so the test pauses and then checks that the count
        // is still 1.
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(1, delivered().size)
    }

    @Test
    fun theChatOpensBehindTheGreetingLimitOnceTheVisitIsReported() {
        open()
        val prefs = SayHelloPrefs.getInstance("1001")
        prefs.setHourUpperLimit(1)
        prefs.setDayUpperLimit(1)
        prefs.setHourCount(1)
        prefs.setDayCount(1)
        // Hour and day counts both equal their limits of 1, with the last greeting at the current
        // time.
        prefs.setLastTime(System.currentTimeMillis())
        click(R.id.chat_button)
        waitUntil { toast() == "当前已达主动招呼上限，请稍后再试" }
        assertNull(shadowOf(page).nextStartedActivity)

        // Only the hour limit changes; the day count still equals its limit of 1.
        prefs.setHourUpperLimit(0)
        click(R.id.chat_button)
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity below still
        // returns it.
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(ImChatActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun nothingShowsWhileTheOtherUserHasBlockedThisOne() {
        // The pair is (2001, 1001), so the other user is the one who blocks. It is added before
        // open() so the page loads with it.
        state.blocks.add(2001L to 1001L)
        open()
        waitUntil { fragment().isBlockedByUser() }
        click(R.id.black_button)
        val menu: Dialog = ShadowDialog.getLatestDialog()
        pick("举报")
        // The report pick opens no new dialog, so the latest dialog is still the menu.
        assertEquals(menu, ShadowDialog.getLatestDialog())
    }

    @Test
    fun theVideoCallIsRequestedFromTheServerAndOpensTheRoom() {
        open()
        click(R.id.action_button)
        // The list must equal exactly one request from 1001 to 2001.
        waitUntil { state.links == listOf(1001L to 2001L) && shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(UserLinkRoomActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
