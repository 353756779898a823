/*
 * Covers the click handlers for anchor and nearby list items. Picture and card clicks open the
 * user's page in NaviHostActivity, and talk and chat clicks open ImChatActivity with the user
 * attached as a parcelable. The talk and card clicks start nothing while logged out. Each test
 * reads started intents in order from the activity's shadow, so every check consumes one intent
 * before the next click. logout after each test keeps one test's session from leaking into the
 * next.
 */
package app.chat.opposite

import android.view.View
import app.chat.conversation.OppositeFragmentArgs
import app.chat.user.UserSession
import app.data.entity.UserBrief
import app.data.entity.anchor.AnchorItem
import app.data.entity.nearby.NearbyData
import com.altaza.FragmentType
import com.altaza.bean.AuchorBean
import com.altaza.ui.ImChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import tv.fenlenia.jiaoyou.ui.activity.StreamMainActivity

@RunWith(RobolectricTestRunner::class)
class ClickHandlersTest {
    private val activity = Robolectric.buildActivity(StreamMainActivity::class.java).setup().get()
    private val view = View(activity)
    private val user = UserBrief(2001, "小雨", "https://img.example/2001/a.jpg")

    @After
    fun logout() = UserSession.logout()

    /**
     * Consumes the next started intent, checks that it targets the chat screen, and returns the
     * user it carries under chat_user; the !! fails the test if none was started.
     */
    private fun chatUser(): AuchorBean {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ImChatActivity::class.java.name, intent.component!!.className)
        return intent.getParcelableExtra("chat_user")!!
    }

    @Test
    fun anchorPictureOpensTheUsersPageAndTalkOpensTheChat() {
        UserSession.login("1001")
        AnchorClickHandler().onPictureClick(view, AnchorItem(user))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(NaviHostActivity::class.java.name, page.component!!.className)
        // The page type travels as a serializable extra alongside the args bundle.
        assertEquals(FragmentType.OPPOSITE_PAGE_TYPE, page.getSerializableExtra("fragment_type"))
        assertEquals(2001, OppositeFragmentArgs.fromBundle(page.getBundleExtra("fragment_args")!!).userId)

        AnchorClickHandler().onTalkClick(view, AnchorItem(user))
        val chat = chatUser()
        // The chat user's uid is the numeric id 2001 turned into a string.
        assertEquals("2001", chat.uid)
        assertEquals("小雨", chat.nickname)
    }

    @Test
    fun nearbyChatOpensTheChatAndLogsTheGreeting() {
        UserSession.login("1001")
        // An empty callback is enough here because only the click methods are exercised.
        val handler = LocationPermissionHandler {}
        handler.onChat(view, NearbyData(user))
        assertEquals("2001", chatUser().uid)
        // The chat click also logs a greeting event under the EventUtils tag, matched by its name
        // prefix.
        assertTrue(ShadowLog.getLogsForTag("EventUtils").any { it.msg.startsWith("A_Home_city_hello") })
        handler.onCard(view, NearbyData(user))
        assertEquals(NaviHostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun nothingOpensWhenLoggedOut() {
        // With no login, both clicks must start nothing, so the shadow has no next intent.
        AnchorClickHandler().onTalkClick(view, AnchorItem(user))
        LocationPermissionHandler {}.onCard(view, NearbyData(user))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun permissionResultReachesTheCallbackOnTheMainThread() {
        var granted: Boolean? = null
        // The value is checked with no looper idling, so the callback has already run with the
        // grant flag by the time onPermissionResult returns.
        LocationPermissionHandler { granted = it }.onPermissionResult(true)
        assertEquals(true, granted)
    }
}
