/*
 * Checks the browse record page, which lists the users uid 1001 has visited, and the chat button
 * on its rows. setUp clears the per-user cover database and inserts two records through the
 * repository on the IO dispatcher. It then opens the page and waits for both rows, so each test
 * starts from a shown list. tearDown clears the same database again. The chat button opens a chat
 * unless the greeting limits in SayHelloPrefs have been reached.
 */
package app.chat.conversation

import android.view.View
import app.chat.SayHelloPrefs
import app.chat.user.UserSession
import app.data.model.BrowseRecord
import app.data.repository.BrowseRecordRepository
import app.openPage
import app.startBackend
import app.waitUntil
import com.altaza.FragmentType
import com.altaza.ui.ImChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.fenlenia.jiaoyou.data.db.MessageCoverRoomDatabase
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class WhoHaveISeenFragmentTest {
    private lateinit var page: NaviHostActivity

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
        // Cleared first so that records from an earlier test add no rows.
        runBlocking(Dispatchers.IO) {
            MessageCoverRoomDatabase.getInstance("1001").clearAllTables()
            BrowseRecordRepository.instance.insert(BrowseRecord(2001, "", "小雨", 25, 2, 1L))
            // This record, inserted second with the larger last value, is expected at the top.
            BrowseRecordRepository.instance.insert(BrowseRecord(2002, "", "晴天", 0, 2, 2L))
        }
        page = openPage(FragmentType.BROWSE_RECORD_TYPE)
        waitUntil { names() == listOf("晴天", "小雨") }
    }

    @After
    fun tearDown() {
        UserSession.logout()
        // Named by uid, so it still works after the session has ended.
        runBlocking(Dispatchers.IO) { MessageCoverRoomDatabase.getInstance("1001").clearAllTables() }
    }

    private fun names() = page.rowsWith(R.id.browse_record_nickname).map { it.text(R.id.browse_record_nickname) }

    /**
     * Throws NoSuchElementException if no attached row has that nickname.
     */
    private fun chatWith(name: String) = page.rowsWith(R.id.browse_record_chat)
        .first { it.text(R.id.browse_record_nickname) == name }.findViewById<View>(R.id.browse_record_chat).performClick()

    @Test
    fun listsTheVisitedUsersLatestFirstAndTheirChatOpensUnderTheGreetingLimit() {
        chatWith("小雨")
        // The chat is started after the click returns, so the test waits for it.
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        val chat = shadowOf(page).nextStartedActivity
        assertEquals(ImChatActivity::class.java.name, chat.component!!.className)
        assertEquals("2001", chat.getParcelableExtra<com.altaza.bean.AuchorBean>(ImChatActivity.USER)!!.uid)
    }

    @Test
    fun atTheGreetingLimitTheChatStaysClosed() {
        // An hour count of 1 with an hour limit of 1 and the last greeting set to now means the
        // limit is reached. No tips are set, so the app's own limit message is the expected toast.
        SayHelloPrefs.getInstance("1001").apply {
            setHourUpperLimit(1)
            setDayUpperLimit(5)
            setHourCount(1)
            setLastTime(System.currentTimeMillis())
        }
        chatWith("小雨")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前已达主动招呼上限，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
