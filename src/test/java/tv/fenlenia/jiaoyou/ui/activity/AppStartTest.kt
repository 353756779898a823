/*
 * Checks app start-up wiring under Robolectric. It covers the dispatchers holding the handlers the
 * app registers, and the main activity showing three tabs and swapping fragments on a tab click.
 * It also checks that the login state follows the main activity in and out of the foreground,
 * except while the link room activity exists.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import app.account.login.state.LoginStateManager
import app.chat.opposite.AnchorDispatcher
import app.chat.opposite.AnchorActions
import app.chat.opposite.NearbyActions
import app.chat.opposite.NearbyDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xunyou.jianjia.com.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appRegistersItsHandlers() {
        // assertSame requires the exact registered objects, not equal ones.
        assertSame(AnchorActions, AnchorDispatcher.handler)
        assertSame(NearbyActions, NearbyDispatcher.handler)
    }

    @Test
    fun mainScreenShowsItsTabsAndSwitchesScreens() {
        val activity = Robolectric.buildActivity(StreamMainActivity::class.java).setup().get()
        val tabs = activity.binding.mainBottomTab
        assertEquals(0, tabs.selected)
        assertEquals(3, tabs.childCount)
        val first = activity.supportFragmentManager.findFragmentByTag("tab0")!!
        assertFalse(first.isHidden)
        // The first tab's fragment sits in the main fragment container under tag tab0, and a click
        // on another tab hides it rather than removing it.
        assertEquals(R.id.main_fragment_id, first.id)

        tabs.getChildAt(1).performClick()
        assertEquals(1, tabs.selected)
        assertTrue(first.isHidden)
        assertFalse(activity.supportFragmentManager.findFragmentByTag("tab1")!!.isHidden)
    }

    @Test
    fun loginStateFollowsTheForegroundUnlessInTheCallRoom() {
        // The platform starts the manifest's providers before any activity; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Advances the main looper a second after each lifecycle step, so the login flag has
        // settled before it is read.
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        val main = Robolectric.buildActivity(StreamMainActivity::class.java).setup()
        idle()
        assertTrue(LoginStateManager.isLogin.get())
        main.pause().stop()
        idle()
        assertFalse(LoginStateManager.isLogin.get())

        main.start().resume()
        idle()
        assertTrue(LoginStateManager.isLogin.get())
        // Though only created and never started, the link room keeps login true while the main
        // activity goes to the background.
        val room = Robolectric.buildActivity(UserLinkRoomActivity::class.java).create()
        main.pause().stop()
        idle()
        assertTrue(LoginStateManager.isLogin.get())
        room.destroy()
    }
}
