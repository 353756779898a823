/*
 * Robolectric tests of two home tabs against backend data. The first tab's recommend list shows
 * user cards, a banner carousel and a sub-banner row. The third tab's message list has a sort
 * button shown only while that tab is visible.
 */
package tv.fenlenia.jiaoyou.ui.activity

import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ConversationFragment
import app.chat.conversation.RecommendFragment
import app.chat.conversation.holders
import app.chat.conversation.openHomeTab
import app.chat.conversation.text
import app.chat.user.UserSession
import app.home.card.BannerHolder
import app.home.card.CardViewHolder
import app.home.card.RecommendMaleHolder
import app.startBackend
import app.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeTabsTest {
    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() = UserSession.logout()

    @Test
    fun firstTabShowsTheRecommendListOfTheServersUsersAndBanners() {
        val (main, screen) = openHomeTab(0)
        assertTrue(screen is RecommendFragment)
        val shown = holders(screen)
        val users = shown.filterIsInstance<RecommendMaleHolder>().map { it.itemView }
        assertEquals(listOf("小雨", "晴天"), users.map { it.text(R.id.stream_recommend_male_nickname) })
        assertEquals(listOf("25", "未知"), users.map { it.text(R.id.stream_recommend_male_age) })
        assertEquals(listOf("杭州  |  1.2km", "宁波  |  86km"), users.map { it.text(R.id.tv_anchor_distance) })
        // The second card falls back to the no_desc string for its introduction.
        assertEquals(listOf("爱看书", screen.getString(R.string.no_desc)), users.map { it.text(R.id.stream_recommend_male_introduce) })
        val carousel = shown.filterIsInstance<BannerHolder>().single().itemView.findViewById<RecyclerView>(R.id.banner_pager)
        assertEquals(1, carousel.adapter!!.itemCount)
        val row = shown.filterIsInstance<CardViewHolder.SubBannerHolder>().single()
        // The sub-banner row's own adapter holds four entries.
        assertEquals(4, row.adapter!!.itemCount)
        main.pause().stop().destroy()
    }

    @Test
    fun thirdTabShowsTheMessageListWithItsSortButton() {
        val main = Robolectric.buildActivity(StreamMainActivity::class.java).setup()
        val sort = main.get().findViewById<android.view.View>(R.id.iv_sort_select)
        // The sort button is found in the activity's views before the message tab is chosen, but
        // it is not shown yet.
        assertFalse(sort.isShown)
        main.get().binding.mainBottomTab.getChildAt(2).performClick()
        val screen = main.get().supportFragmentManager.findFragmentByTag("tab2")
        assertTrue(screen is ConversationFragment && screen.isVisible)
        // The empty view appears once the conversation list has loaded, and only then is the sort
        // button expected to show.
        waitUntil { screen!!.requireView().findViewById<android.view.View>(R.id.message_empty).isShown }
        assertTrue(sort.isShown)
        main.get().binding.mainBottomTab.getChildAt(0).performClick()
        assertFalse(sort.isShown)
        main.pause().stop().destroy()
    }
}
