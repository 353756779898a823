/*
 * Exercises the nearby home tab (tab 1) with the test backend, the GPS switch of GpsUtils and the
 * city of LocationClient. Each screen opened is kept in main so that tearDown can destroy all of
 * them. tearDown then restores GPS to on and the default city, since both are global and the other
 * tests expect them. Tests read rows through holders: the nearby user holders give the names and
 * the last holder gives the footer text.
 */
package app.chat.conversation

import androidx.test.core.app.ApplicationProvider
import app.chat.SystemPrefs
import app.chat.user.UserSession
import app.home.card.CardViewHolder
import app.startBackend
import app.waitUntil
import backend.BackendServer
import backend.SeedUser
import base.common.location.LocationClient
import base.common.util.GpsUtils
import com.altaza.main.feed.AdapterLoadingView
import com.altaza.main.views.LocationPermissionRequestView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import xunyou.jianjia.com.R

/**
 * The tall screen lets the user rows and the footer all be laid out as children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NearbyFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Holds each controller that open creates, so tearDown can destroy them all.
     */
    private val main = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() {
        main.forEach { it.pause().stop().destroy() }
        UserSession.logout()
        GpsUtils.setGpsEnabled(app, true)
        LocationClient.setCity("浙江", "杭州", "西湖区")
    }

    private fun open(): NearbyFragment = openHomeTab(1).let { main.add(it.first); it.second as NearbyFragment }

    private fun names(screen: NearbyFragment) = holders(screen).filterIsInstance<CardViewHolder.NearbyAnchorHolder>()
        .map { it.nicknameView.text.toString() }

    /**
     * The footer has to be the last holder, with a TextView as its view, or the casts fail.
     */
    private fun footer(screen: NearbyFragment) = (holders(screen).last() as AdapterLoadingView).itemView.let { (it as android.widget.TextView).text.toString() }

    @Test
    fun showsTheUsersOfTheCity() {
        val screen = open()
        val user = holders(screen).filterIsInstance<CardViewHolder.NearbyAnchorHolder>().single()
        assertEquals("小雨", user.nicknameView.text)
        assertEquals("25", user.genderAgeView.text)
        assertEquals("杭州  |  1.2km", user.distanceView!!.text)
        assertEquals(screen.getString(R.string.listview_nomore), footer(screen))
    }

    @Test
    fun asksForTheLocationOnceWhenItIsOff() {
        // With GPS off before opening, the screen shows the location request and lists both seeded
        // users instead of only the city's one.
        GpsUtils.setGpsEnabled(app, false)
        val screen = open()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.location_request_allow) != null)
        // The preference records that the request was shown.
        assertTrue(SystemPrefs.getBoolean("isShowLocationPermissionRequest", false))
        assertEquals(listOf("小雨", "晴天"), names(screen))

        val tabs = screen.requireActivity().let { it as tv.fenlenia.jiaoyou.ui.activity.StreamMainActivity }.binding.mainBottomTab
        // Leaving the tab and coming back must not show the request again, so the count of shown
        // dialogs stays at 1.
        tabs.getChildAt(0).performClick()
        tabs.getChildAt(1).performClick()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun reloadsFromTheTopOnEachLocationChange() {
        GpsUtils.setGpsEnabled(app, false)
        val screen = open()
        // Allowing location narrows the list to the single user of the city.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.location_request_allow).performClick()
        waitUntil { names(screen) == listOf("小雨") }

        // A new user in the same city plus a change of district must cause a reload that includes
        // that user, with the list back at its top.
        BackendServer.state.users[3001L] = SeedUser(uid = 3001, nickname = "小芳", gender = 2, age = 23, location = "杭州")
        LocationClient.setCity("浙江", "杭州", "滨江区")
        waitUntil { names(screen) == listOf("小雨", "小芳") }
        assertEquals(0, screen.listLayoutManager().findFirstVisibleItemPosition())
    }

    @Test
    fun footerSaysThereIsNoMoreCityDataWhileTheLocationIsOff() {
        GpsUtils.setGpsEnabled(app, false)
        val screen = open()
        assertEquals(screen.getString(R.string.city_no_more_data), footer(screen))
        // The open screen reacts to GPS being turned on, changing its footer without being
        // reopened.
        GpsUtils.setGpsEnabled(app, true)
        waitUntil { footer(screen) == screen.getString(R.string.listview_nomore) }
    }
}
