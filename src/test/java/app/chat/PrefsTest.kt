/*
 * Checks the preference helpers against Robolectric's preferences: per-user greeting limits, the
 * limit-tips toast, system prefs that persist only through their update calls, and the
 * teenagers-mode flag.
 */
package app.chat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.user.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    @Test
    fun greetingLimitsAreStoredPerUserAndSurviveRecreation() {
        val prefs = SayHelloPrefs.getInstance("1001")
        // getInstance returns one cached object per user id.
        assertSame(prefs, SayHelloPrefs.getInstance("1001"))
        prefs.setDayUpperLimit(30)
        prefs.setDayCount(4)
        prefs.setHourUpperLimit(10)
        prefs.setHourCount(2)
        prefs.setLastTime(1234L)
        prefs.setLimitTips("明天再来")

        // A fresh object for the same id must read back what the cached one wrote, so the values
        // reach storage; another id still sees the default 0.
        val recreated = SayHelloPrefs("1001")
        assertEquals(30, recreated.getDayUpperLimit())
        assertEquals(4, recreated.getDayCount())
        assertEquals(10, recreated.getHourUpperLimit())
        assertEquals(2, recreated.getHourCount())
        assertEquals(1234L, recreated.getLastTime())
        assertEquals("明天再来", recreated.getLimitTips())
        assertEquals(0, SayHelloPrefs("1002").getDayCount())
    }

    @Test
    fun limitTipsShowTheStoredTextElseTheDefault() {
        UserSession.login("2001")
        // No tips are stored for the signed-in user here, so the toast shows the built-in default
        // text.
        SayHelloPrefs.showLimitTips()
        assertEquals("当前已达主动招呼上限，请稍后再试", ShadowToast.getTextOfLatestToast())

        SayHelloPrefs.getInstance("2001").setLimitTips("今日已达上限")
        SayHelloPrefs.showLimitTips()
        assertEquals("今日已达上限", ShadowToast.getTextOfLatestToast())
        UserSession.logout()
    }

    @Test
    fun systemPrefsPersistOnlyTheUpdatedValues() {
        val stored = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("system_pref", Context.MODE_PRIVATE)
        // The plain setters change what the getters return but write nothing to system_pref. Only
        // the suspend update calls persist, and they store Long values.
        SystemPrefs.setNotReplySecondMinutes(7)
        SystemPrefs.setChatTitle("title")
        assertEquals("title", SystemPrefs.getChatTitle())
        assertFalse(stored.contains("NOT_REPLY_SECOND_MINUTES"))

        runBlocking { SystemPrefs.updateNotReplySecondMinutes(9) }
        assertEquals(9L, stored.getLong("NOT_REPLY_SECOND_MINUTES", 0))
        runBlocking { SystemPrefs.updateChatFreeMinIntimacy(50) }
        assertEquals(50L, stored.getLong("CHAT_FREE_MIN_INTIMACY", 0))
        assertEquals(9L, SystemPrefs.getNotReplySecondMinutes())
        assertEquals(50L, SystemPrefs.getChatFreeMinIntimacy())
    }

    @Test
    fun teenagersModeRoundTrips() {
        // Robolectric gives each test fresh preferences, so the mode starts off.
        assertFalse(TeenagersPrefs.isTeenagersMode())
        TeenagersPrefs.setTeenagersMode(true)
        assertTrue(TeenagersPrefs.isTeenagersMode())
    }
}
