/*
 * Checks the exit retention dialog: its text depends on the signed-in user's gender, and each
 * button both closes the dialog and reaches the CommonDialog listener. Dialogs are looked up
 * through ShadowDialog's latest shown dialog, so each check shows a fresh dialog first.
 */
package app.profile.dialog

import android.app.Activity
import android.widget.TextView
import app.chat.dialog.CommonDialog
import app.chat.user.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class ExitRetentionDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun logout() = UserSession.logout()

    /**
     * Logs in with the given gender before building the dialog, since the dialog reads the gender,
     * and returns the text of the content view.
     */
    private fun shownText(gender: Int): CharSequence {
        UserSession.login("1", gender)
        ExitRetentionDialog(activity).show()
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content).text
    }

    @Test
    fun textFollowsTheUsersGender() {
        // Gender 2 and gender 1 each give their own text.
        assertEquals("小姐姐要离开了吗？嘤嘤嘤 ~", shownText(2))
        assertEquals("小哥哥要离开了吗？嘤嘤嘤 ~", shownText(1))
    }

    @Test
    fun buttonClicksGoToTheListener() {
        val clicks = mutableListOf<String>()
        val listener = object : CommonDialog.Listener {
            override fun onCancel() { clicks += "cancel" }
            override fun onConfirm() { clicks += "confirm" }
        }
        // Confirm is clicked on the first dialog and cancel on a second one, so the listener's
        // record must read confirm, then cancel.
        for (id in listOf(R.id.confirm, R.id.cancel)) {
            ExitRetentionDialog(activity).apply { setListener(listener) }.show()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<TextView>(id).performClick()
            // Either button also dismisses the dialog.
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("confirm", "cancel"), clicks)
    }
}
