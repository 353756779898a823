/*
 * Tests the blocked-users page. It also defines rowsWith, which returns the attached rows of an
 * activity's list that hold a given view and is used here and by WhoHaveISeenFragmentTest.
 */
package app.chat.conversation

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.user.UserSession
import app.openPage
import app.startBackend
import app.waitUntil
import backend.BackendServer
import com.altaza.FragmentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xunyou.jianjia.com.R

/** The rows of the page's list that hold view [id]. */
fun Activity.rowsWith(id: Int): List<View> {
    // Only rows laid out at that moment are seen, and the list must exist or reading childCount
    // throws.
    val list = findViewById<RecyclerView>(R.id.swipe_target)
    return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View?>(id) != null }
}

@RunWith(RobolectricTestRunner::class)
class SubBlackListFragmentTest {
    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() = UserSession.logout()

    @Test
    fun showsTheBlockedUsersAndARemovalUnblocksOnTheServerAndReloads() {
        // Two blocks are made by 1001 and one is made by 2001 against 1001; only the first two
        // must be listed.
        BackendServer.state.blocks.addAll(listOf(1001L to 2001L, 1001L to 2002L, 2001L to 1001L))
        val page = openPage(FragmentType.BLACK_LIST_TYPE)
        val names = { page.rowsWith(R.id.black_list_nickname).map { it.text(R.id.black_list_nickname) } }
        waitUntil { names() == listOf("小雨", "晴天") }

        // Cancelling the first row removes only 1001's block of 2001 on the server. The block made
        // by 2001 stays, and the page reloads to one row.
        page.rowsWith(R.id.black_list_cancel)[0].findViewById<View>(R.id.black_list_cancel).performClick()
        waitUntil { names() == listOf("晴天") }
        assertEquals(setOf(1001L to 2002L, 2001L to 1001L), BackendServer.state.blocks)
    }
}
