/*
 * Robolectric tests of when the stream chat fragment hides its input bar: a login that disallows
 * greeting, the global chat switch, and a block pair stored in the backend's state.
 */
package chat.ui.fragment

import android.view.View
import app.chat.user.UserSession
import app.startBackend
import app.waitUntil
import backend.BackendServer
import com.AppSwitch
import com.abc.imchatui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamChatFragmentTest {
    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() {
        UserSession.logout()
        // Reset here so that a test failing while chat is off does not carry that into later
        // tests.
        AppSwitch.chatEnabled = true
    }

    private fun input() = openChat().also { assertTrue(it is StreamChatFragment) }.view(R.id.keyBroadLayout)

    @Test
    fun inputIsHiddenWhenGreetingIsNotAllowed() {
        UserSession.login("1001", anchor = true, allowed = false)
        assertEquals(View.GONE, input().visibility)
    }

    @Test
    fun inputIsHiddenWhenChatIsOffOrTheUserIsBlockedAndShownOtherwise() {
        UserSession.login("1001", anchor = true)
        assertEquals(View.VISIBLE, input().visibility)
        AppSwitch.chatEnabled = false
        assertEquals(View.GONE, input().visibility)
        AppSwitch.chatEnabled = true
        BackendServer.state.blocks.add(1001L to 2001L)
        val blocked = input()
        // The block only reaches the chat from the server after it opens, so the visibility is
        // polled rather than checked once.
        waitUntil { blocked.visibility == View.GONE }
    }
}
