/*
 * Tests small chat helpers: the say-hello gate that depends on the session, the VIP-level icon
 * lookup, and the cents-to-yuan conversion. Robolectric supplies the session, log and drawable
 * shadows, and logout after each test resets the session.
 */
package app.chat.ui

import app.chat.user.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class ChatUtilsTest {

    @After
    fun logout() = UserSession.logout()

    @Test
    fun sayHelloIsRefusedWithAPromptEventWhenLoggedOut() {
        assertFalse(isSayHelloAllowed())
        // A refused check logs exactly one PROMPT event ending in flag=false to the EventTracker
        // tag.
        assertEquals(1, ShadowLog.getLogsForTag("EventTracker").count { it.msg.startsWith("type=PROMPT") && it.msg.endsWith("flag=false") })
    }

    @Test
    fun sayHelloIsAllowedOnlyForAnAllowedSignedInUser() {
        UserSession.login("3001")
        assertTrue(isSayHelloAllowed())
        // An allowed check logs nothing at all.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").isEmpty())
        // Signing in again with allowed = false replaces the session, and the gate then refuses.
        UserSession.login("3002", allowed = false)
        assertFalse(isSayHelloAllowed())
    }

    @Test
    fun levelIconFollowsTheRanges() {
        // Each pair is a VIP value and its expected icon, pinning the range edges: 0.0 gives level
        // 0, 0.1 and 0.9 give level 1, 1.0 through 199.9 give level 2, 200.0 gives level 3, 500.0
        // and 998.9 give level 4, and 999.0 gives level 5.
        val expected = mapOf(
            0.0 to R.drawable.ic_level_0, 0.1 to R.drawable.ic_level_1, 0.9 to R.drawable.ic_level_1,
            1.0 to R.drawable.ic_level_2, 199.9 to R.drawable.ic_level_2, 200.0 to R.drawable.ic_level_3,
            500.0 to R.drawable.ic_level_4, 998.9 to R.drawable.ic_level_4, 999.0 to R.drawable.ic_level_5,
            0.95 to R.drawable.ic_level_5
        )
        expected.forEach { (vip, icon) ->
            assertEquals("vip $vip", icon, shadowOf(getLevelIcon(vip)!!).createdFromResId)
        }
    }

    @Test
    fun centsToYuanKeepsOneDecimal() {
        // These values show truncation toward zero at one decimal: 12.34 becomes 12.3, 12.55
        // becomes 12.5, and -1.55 becomes -1.5. A delta of 0.0 demands exact double equality.
        assertEquals(12.3, centsToYuan(1234), 0.0)
        assertEquals(12.5, centsToYuan(1255), 0.0)
        assertEquals(-1.5, centsToYuan(-155), 0.0)
        assertEquals(0.0, centsToYuan(0), 0.0)
    }
}
