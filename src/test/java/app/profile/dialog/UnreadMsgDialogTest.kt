/*
 * Checks how UnreadMsgDialog renders what its setters receive: the unread count capped at 99+, the
 * age with a fallback for zero, the nickname, and an avatar shown only when the signed-in user's
 * gender is 1. Each check shows a fresh dialog and reads the one ShadowDialog saw last.
 */
package app.profile.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.chat.user.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class UnreadMsgDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun logout() = UserSession.logout()

    /**
     * The setters run before show, so the checks see what show rendered from them.
     */
    private fun shown(setUp: UnreadMsgDialog.() -> Unit): Dialog {
        UnreadMsgDialog(activity).apply(setUp).show()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun countShows99PlusAbove99AndHidesAtZero() {
        // 100 shows as 99+, 99 shows as itself, and 0 hides the view instead of showing a zero.
        assertEquals("99+", shown { setUnreadCount(100) }.text(R.id.unread).text)
        assertEquals("99", shown { setUnreadCount(99) }.text(R.id.unread).text)
        assertEquals(View.GONE, shown { setUnreadCount(0) }.text(R.id.unread).visibility)
    }

    @Test
    fun ageZeroShowsUnknownAtASmallerSize() {
        val known = shown { setAge(25) }.text(R.id.age)
        // Two dialogs are shown so the text sizes of a real age and of the fallback can be
        // compared.
        val unknown = shown { setAge(0) }.text(R.id.age)
        assertEquals("25", known.text)
        assertEquals("未知", unknown.text)
        // Zero shows the fallback label at a smaller text size than a real age.
        assertTrue(unknown.textSize < known.textSize)
    }

    @Test
    fun showsTheNickname() {
        assertEquals("小鹿", shown { setNickName("小鹿") }.text(R.id.nick_name).text)
    }

    @Test
    fun avatarShowsOnlyForAMaleUser() {
        val url = "res:///${R.drawable.default_avatar_female}"
        UserSession.login("1", 1)
        assertEquals(View.VISIBLE, shown { loadAvatar(url) }.findViewById<View>(R.id.avatar).visibility)
        UserSession.login("2", 2)
        // For gender 2 the avatar view is hidden whatever URL is given.
        assertEquals(View.GONE, shown { loadAvatar(url) }.findViewById<View>(R.id.avatar).visibility)
    }
}
