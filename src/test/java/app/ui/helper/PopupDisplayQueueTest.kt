/*
 * Drives the global PopupDisplayQueue with PopupData items, each made of a type, a level and an
 * optional payload, and checks what shows on the main looper. In these tests, type 1 shows the
 * teenager dialog, and type 3 carries upgrade info. A popup enqueued on an empty queue shows on
 * the top activity after 500 ms. A higher-level popup enqueued while another is showing is shown
 * as well, without waiting for a dismissal. Each dismissal shows the next popup by level, then by
 * arrival. The queue is a shared singleton, so reset clears it and logs out both before and after
 * every test.
 */
package app.ui.helper

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import app.chat.dialog.TeenagerDialog
import app.chat.event.EventType
import app.chat.user.UserSession
import app.chat.util.EventTracker
import app.data.upgrade.ForceUpgradeInfo
import app.data.upgrade.UpgradeInfo
import app.ui.helper.PopupDisplayQueue.PopupData
import app.ui.helper.dialog.ForceUpgradeDialog
import app.ui.helper.dialog.UpgradeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import xunyou.jianjia.com.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupDisplayQueueTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    @After
    fun reset() {
        PopupDisplayQueue.clearQueue()
        UserSession.logout()
    }

    /** Runs what is due (a dismissal's listener among it), then lets [millis] pass. */
    private fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).run { idle(); idleFor(Duration.ofMillis(millis)) }

    /**
     * Type 3 with an UpgradeInfo payload; the version string ends the dialog title, which is where
     * shownVersions reads it back.
     */
    private fun upgrade(version: String, level: Int) = PopupData(3, level, UpgradeInfo(version, "", "https://127.0.0.1/app.apk"))

    /** The versions of the upgrade dialogs shown so far, oldest first. */
    private fun shownVersions() = ShadowDialog.getShownDialogs().filterIsInstance<UpgradeDialog>()
        .map { it.findViewById<TextView>(R.id.title).text.toString().substringAfterLast(' ') }

    private fun latest(): Dialog? = ShadowDialog.getLatestDialog()

    @Test
    fun teenagerPopupOnAnEmptyQueueShowsOnTheTopActivityAfter500ms() {
        PopupDisplayQueue.enqueue(PopupData(1, 1))
        // At 499 ms nothing has shown; one more millisecond reaches the delay.
        idle(499)
        assertNull(latest())
        idle(1)
        val dialog = latest() as TeenagerDialog
        assertTrue(dialog.isShowing)
        // The dialog's themed context wraps this activity, so it was shown on the top activity.
        assertSame(activity, (dialog.context as ContextThemeWrapper).baseContext)
    }

    @Test
    fun aHigherLevelPopupGoesAheadAndShowsAtOnceAsTheHead() {
        UserSession.login("1")
        PopupDisplayQueue.enqueue(upgrade("1", 1))
        idle()
        // Level 3 arrives while level 1 is showing; both appear without any dismissal, 1 first.
        PopupDisplayQueue.enqueue(upgrade("3", 3))
        idle()
        assertEquals(listOf("1", "3"), shownVersions())
    }

    @Test
    fun dismissingShowsTheNextByLevelThenArrival() {
        UserSession.login("1")
        PopupDisplayQueue.enqueue(upgrade("5", 5))
        idle()
        // Two level-1 popups and one level-3 popup wait behind the level 5 that is showing.
        listOf(upgrade("1a", 1), upgrade("1b", 1), upgrade("3", 3)).forEach(PopupDisplayQueue::enqueue)
        repeat(3) {
            latest()!!.dismiss()
            idle()
        }
        // Level 3 goes before the level-1 pair, and the pair keeps its arrival order.
        assertEquals(listOf("5", "3", "1a", "1b"), shownVersions())
    }

    @Test
    fun forceUpgradeOnlyWhenLoggedOutAndNormalUpgradeOnlyWhenLoggedIn() {
        val force = PopupData(3, 1, ForceUpgradeInfo("2", "", "https://127.0.0.1/app.apk"))
        PopupDisplayQueue.enqueue(upgrade("2", 1))
        // While logged out, the normal upgrade is skipped and the force upgrade shows.
        PopupDisplayQueue.enqueue(force)
        idle()
        assertEquals(ForceUpgradeDialog::class.java, latest()!!.javaClass)
        latest()!!.dismiss()
        idle()
        UserSession.login("1")
        PopupDisplayQueue.enqueue(force)
        PopupDisplayQueue.enqueue(upgrade("2", 1))
        idle()
        assertEquals(UpgradeDialog::class.java, latest()!!.javaClass)
        // Only two dialogs were ever shown, so the force upgrade was dropped while logged in and
        // the normal upgrade while logged out.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aPopupThatShowsNoDialogOrIsDroppedAtItsTurnMakesWayForTheNext() {
        UserSession.login("1")
        // Type 2 with an event payload at level 5 shows no dialog, so the level-1 upgrade shows in
        // its place.
        PopupDisplayQueue.enqueue(PopupData(2, 5, EventTracker.Builder.type(EventType.TEENAGER_MODE)))
        PopupDisplayQueue.enqueue(upgrade("1", 1))
        idle()
        assertEquals(listOf("1"), shownVersions())
        // While logged in, the force upgrade is dropped at its turn, so dismissing upgrade 1 leads
        // straight to upgrade 3.
        PopupDisplayQueue.enqueue(PopupData(3, 1, ForceUpgradeInfo("2", "", "https://127.0.0.1/app.apk")))
        PopupDisplayQueue.enqueue(upgrade("3", 1))
        latest()!!.dismiss()
        idle()
        assertEquals(listOf("1", "3"), shownVersions())
    }

    @Test
    fun confirmingTheTeenagerDialogDoesNotAdvanceTheQueue() {
        UserSession.login("1")
        PopupDisplayQueue.enqueue(PopupData(1, 5))
        PopupDisplayQueue.enqueue(upgrade("1", 1))
        idle()
        val teenager = latest() as TeenagerDialog
        // Confirming closes the teenager dialog, but the queued upgrade still does not show, so
        // the latest dialog stays the teenager one.
        teenager.findViewById<TextView>(R.id.confirm).performClick()
        idle()
        assertFalse(teenager.isShowing)
        assertSame(teenager, latest())
    }
}
