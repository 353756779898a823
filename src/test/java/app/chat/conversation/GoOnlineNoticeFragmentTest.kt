/*
 * Checks the page of online notices for followed users, with follows seeded on the test backend
 * and uid 1001 signed in around each test.
 */
package app.chat.conversation

import android.widget.LinearLayout
import android.widget.TextView
import app.chat.user.UserSession
import app.openPage
import app.startBackend
import app.user.CommonUserLogic
import app.waitUntil
import backend.BackendServer
import com.altaza.FragmentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class GoOnlineNoticeFragmentTest {
    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() = UserSession.logout()

    private fun open() = openPage(FragmentType.GO_ONLINE_NOTICE_TYPE)

    @Test
    fun listsOnlineFollowsWithTheServersDescription() {
        // Two follows are seeded, yet only one row is expected, under the nickname of uid 2001.
        BackendServer.state.follows.add(1001L to 2001L)
        BackendServer.state.follows.add(1001L to 2002L)
        // the description comes with the app's start-up loads
        CommonUserLogic.dispatchNotice = null
        // Waits until the start-up load has filled recommendOnlineItem, so the server's
        // description is in place before the page opens.
        waitUntil { CommonUserLogic.recommendOnlineItem() != null }
        val activity = open()
        val container = activity.findViewById<LinearLayout>(R.id.notice_container)
        waitUntil { container.childCount > 0 }
        assertEquals(1, container.childCount)
        assertEquals("小雨", container.getChildAt(0).findViewById<TextView>(R.id.nickname).text)
        assertEquals("上架后30分钟内优先推荐", container.getChildAt(0).findViewById<TextView>(R.id.tips).text)
    }

    @Test
    fun noNoticesShowTheEmptyView() {
        val activity = open()
        // The nullable lookup lets the wait go on while the empty view is not there yet.
        waitUntil { activity.findViewById<TextView?>(R.id.notice_empty)?.isShown == true }
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.notice_container).childCount)
        assertTrue(!activity.findViewById<LinearLayout>(R.id.notice_container).isShown)
    }
}
